// Stand-in for the cmgame SDK's IGameAdCallback: told about in-game ad actions.
package com.cmcm.cmgame;

public interface IGameAdCallback {

    void onGameAdAction(String gameId, int adType, int adAction, String adChannel);
}
