// Stand-in for the cmgame SDK's IGameListReadyCallback: told when the game list has loaded.
package com.cmcm.cmgame;

public interface IGameListReadyCallback {

    void onGameListReady();
}
