/*
 * Hosts the game SDK's game list in a tab. onCreateView inflates the layout and binds
 * gameTabsClassifyView. init then fills that view, makes this fragment the target of six SDK
 * callbacks and registers a local receiver for game-state broadcasts. Each callback and the
 * receiver only log what they receive, all under the same tag. onDestroy undoes every registration
 * made in init, so any setter added to init needs a matching removal there.
 */
package com.lanlerex.app.fragmentL;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcm.cmgame.CmGameSdk;
import com.cmcm.cmgame.GameView;
import com.cmcm.cmgame.IAppCallback;
import com.cmcm.cmgame.IGameAccountCallback;
import com.cmcm.cmgame.IGameAdCallback;
import com.cmcm.cmgame.IGameExitInfoCallback;
import com.cmcm.cmgame.IGameListReadyCallback;
import com.cmcm.cmgame.IGamePlayTimeCallback;
import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseLazyFragment;

/**
 * Implementing each SDK callback interface on the fragment itself lets init pass this to every
 * CmGameSdk setter, so all SDK events arrive at the methods below.
 */
public class GameFragment   extends BaseLazyFragment  implements IAppCallback,IGamePlayTimeCallback, IGameAdCallback,
        IGameAccountCallback, IGameExitInfoCallback,
        IGameListReadyCallback  {


    /**
     * Filled by ButterKnife.bind in onCreateView through GameFragment_ViewBinding, and null until
     * then.
     */
    @BindView(R.id.gameView)
    GameView gameTabsClassifyView;

    private View view;
    /**
     * Kept so unregisterGameStateReceiver removes the same instance that registerGameStateReceiver
     * added.
     */
    private BroadcastReceiver mBroadcastReceiver;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_game, container, false);
        // Binding has to come before init, because init calls gameTabsClassifyView.inflate.
        ButterKnife.bind(this, view);
        init();
        initListener();
        return view;
    }

    public void init() {
        // Below Android 5.0 only a long toast is shown, and setup still runs past this check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Toast.makeText(context,"不支持低版本，仅支持android 5.0或以上版本!", Toast.LENGTH_LONG).show();

        }

        gameTabsClassifyView.inflate(getActivity());

        CmGameSdk.setGameClickCallback(this);
        CmGameSdk.setGamePlayTimeCallback( this);
        CmGameSdk.setGameAdCallback( this);
        CmGameSdk.setGameAccountCallback( this);
        CmGameSdk.setGameExitInfoCallback( this);
        CmGameSdk.setGameListReadyCallback(this);
        registerGameStateReceiver();
    }


    private void registerGameStateReceiver() {
        // Reads every extra of the broadcast, with 0 standing in for a missing game_type or
        // play_time, and only logs them.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String gameId = intent.getStringExtra("game_id");
                String gameName = intent.getStringExtra("game_name");
                String launchFrom = intent.getStringExtra("launch_from");
                int gameType = intent.getIntExtra("game_type", 0);
                String gameState = intent.getStringExtra("game_state");
                long playTime = intent.getLongExtra("play_time", 0L);
                Log.i("cmgamesdk_Main2Activity", "GameStateBroadcast::gameId:" + gameId + " gameName:" + gameName +
                        " gameType:" + gameType +
                        " gameState:" + gameState +
                        " playTime：" + playTime +
                        " launchFrom：" + launchFrom);
            }
        };
        // Only local broadcasts with the action cmgamesdk_game_state reach this receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(mBroadcastReceiver, new IntentFilter("cmgamesdk_game_state"));
    }

    private void unregisterGameStateReceiver() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(mBroadcastReceiver);
    }
    public void initListener() {}
    @Override
    protected void lazyload() {

    }


    @Override
    public void gameClickCallback(String gameId, String gameName) {
        Log.d("cmgamesdk_Main2Activity",gameName+"----"+gameId);
    }

    @Override
    public void gamePlayTimeCallback(String gameId, int playTimeInSeconds) {
        Log.d("cmgamesdk_Main2Activity","play game ："+gameId+"playTimeInSeconds : "+playTimeInSeconds);

    }
    @Override
    public void onGameAdAction(String gameId, int adType, int adAction, String adChannel) {
        Log.d("cmgamesdk_Main2Activity","onGameAdAction " +
                "gameId: "+gameId +
                " adType: "+adType +
                " adAction: "+adAction+
                " adChannel: "+adChannel);
    }

    @Override
    public void onGameAccount(String loginInfo) {
        Log.d("cmgamesdk_Main2Activity","onGameAccount loginInfo: "+loginInfo);
    }

    @Override
    public void gameExitInfoCallback(String exitInfo) {
        Log.d("cmgamesdk_Main2Activity","gameExitInfoCallback: "+exitInfo);
    }

    @Override
    public void onGameListReady() {

        Log.d("cmgamesdk_Main2Activity","onGameListReady");

    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each callback set in init is removed here, and the move view is cleared, so the SDK
        // stops calling into this destroyed fragment.
        CmGameSdk.removeGameClickCallback();
        CmGameSdk.setMoveView(null);
        CmGameSdk.removeGamePlayTimeCallback();
        CmGameSdk.removeGameAdCallback();
        CmGameSdk.removeGameAccountCallback();
        CmGameSdk.removeGameExitInfoCallback();
        CmGameSdk.removeGameListReadyCallback();

        unregisterGameStateReceiver();
    }
}
