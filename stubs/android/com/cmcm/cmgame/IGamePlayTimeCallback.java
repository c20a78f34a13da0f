// Stand-in for the cmgame SDK's IGamePlayTimeCallback: told how long a game was played.
package com.cmcm.cmgame;

public interface IGamePlayTimeCallback {

    void gamePlayTimeCallback(String gameId, int playTimeInSeconds);
}
