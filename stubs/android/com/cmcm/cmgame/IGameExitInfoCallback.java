// Stand-in for the cmgame SDK's IGameExitInfoCallback: told when a game is left.
package com.cmcm.cmgame;

public interface IGameExitInfoCallback {

    void gameExitInfoCallback(String exitInfo);
}
