// Stand-in for the cmgame SDK's IGameAccountCallback: told about the in-game account.
package com.cmcm.cmgame;

public interface IGameAccountCallback {

    void onGameAccount(String loginInfo);
}
