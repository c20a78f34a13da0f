/*
 * Hosts the game SDK's GameView and registers this activity for the SDK's click, play-time, ad,
 * account, exit and list-ready callbacks. Each callback only logs what it receives. A local
 * broadcast receiver on the "cmgamesdk_game_state" action logs game-state details. A checkbox adds
 * or removes a draggable floating view. onDestroy undoes each registration made in onCreate, so
 * that the SDK and LocalBroadcastManager no longer refer to this activity once it is gone.
 */
package com.lanlerex.app.activitys;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.cmcm.cmgame.CmGameSdk;
import com.cmcm.cmgame.GameView;
import com.cmcm.cmgame.IAppCallback;
import com.cmcm.cmgame.IGameAccountCallback;
import com.cmcm.cmgame.IGameAdCallback;
import com.cmcm.cmgame.IGameExitInfoCallback;
import com.cmcm.cmgame.IGameListReadyCallback;
import com.cmcm.cmgame.IGamePlayTimeCallback;
import com.cmcm.cmgame.view.CmGameTopView;
import com.lanlerex.app.R;

public class GameMainActivity extends Activity implements IAppCallback, IGamePlayTimeCallback, IGameAdCallback,
        IGameAccountCallback, IGameExitInfoCallback , IGameListReadyCallback{

    private BroadcastReceiver mBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_game);

        // Below Android 5.0 the user only gets a warning; setup continues anyway.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Toast.makeText(this, "不支持低版本，仅支持android 5.0或以上版本!", Toast.LENGTH_LONG).show();
        }

        GameView gameView = findViewById(R.id.gameView);
        gameView.inflate(this);

        // 设置游戏点击回调
        CmGameSdk.setGameClickCallback(this);
        // 设置游戏单次时长的回调，以秒为单位
        CmGameSdk.setGamePlayTimeCallback(this);

        //渲染浮点view示例
        initMoveViewSwitch();

        // 设置游玩及广告激励机制的回调
        CmGameSdk.setGameAdCallback(this);
        //设置游戏内用户登录
        CmGameSdk.setGameAccountCallback(this);
        // 设置游戏内退出功能
        CmGameSdk.setGameExitInfoCallback(this);
        //  监听游戏tab数据是否拉取成功
        CmGameSdk.setGameListReadyCallback(this);
        // 注册监听游戏状态广播
        registerGameStateReceiver();
    }

    /**
     * The receiver is kept in a field so that unregisterGameStateReceiver can remove the same
     * instance.
     */
    private void registerGameStateReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) { // 收到游戏状态信息
                String gameId = intent.getStringExtra("game_id");
                String gameName = intent.getStringExtra("game_name");
                // The numeric extras fall back to 0 when missing, and the string extras come back
                // null, so the log line still builds.
                int gameType = intent.getIntExtra("game_type", 0);
                String gameState = intent.getStringExtra("game_state");
                long gamePlayTime = intent.getLongExtra("play_time", 0L);
                String launchFrom = intent.getStringExtra("launch_from");
                Log.i("cmgamesdk_Main2Activity", "GameStateBroadcast::gameId:" + gameId +
                        " gameName:" + gameName +
                        " gameType:" + gameType +
                        " gameState:" + gameState +
                        " playTime：" + gamePlayTime +
                        " launchFrom：" + launchFrom);
            }
        };
        // Registered through LocalBroadcastManager, so it only receives broadcasts sent within
        // this app's process with the matching action.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver,
                new IntentFilter("cmgamesdk_game_state"));
    }

    private void unregisterGameStateReceiver() {
        // Unregistering needs the exact receiver object that was registered, which is why it is
        // stored in mBroadcastReceiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * 游戏点击回调
     */
    @Override
    public void gameClickCallback(String gameId, String gameName) {
        Log.d("cmgamesdk_Main2Activity", gameName + "----" + gameId);
    }

    /**
     * 每款游戏游玩回调
     *
     * @param gameId               当前游戏的ID
     * @param playTimeInSeconds 当前游戏的游玩时长
     */
    @Override
    public void gamePlayTimeCallback(String gameId, int playTimeInSeconds) {
        // The duration arrives in seconds and is logged for one game session.
        Log.d("cmgamesdk_Main2Activity", "play game ："+gameId + "playTimeInSeconds : " + playTimeInSeconds  );
    }

    /**
     * 游玩及广告激励机制的回调
     * @param gameId 游戏Id
     * @param adType 广告类型
     * @param adAction 激励类型（action）
     * @param adChannel 广告渠道
     */
    @Override
    public void onGameAdAction(String gameId, int adType, int adAction, String adChannel) {
        Log.d("cmgamesdk_Main2Activity","onGameAdAction gameId: "+gameId+" adType: "+adType+
                " adAction: "+adAction+" adChannel: "+adChannel);
    }

    /**
     * 给游戏内登录结果，该回调中返回的是登录结果JSON字符串
     *
     * @param loginInfo
     */
    @Override
    public void onGameAccount(String loginInfo) {
        Log.d("cmgamesdk_Main2Activity", "onGameAccount loginInfo: "+loginInfo);
    }


    /**
     * 游戏进行退出功能的回调
     *
     * @param exitInfo 游戏数据信息
     */
    @Override
    public void gameExitInfoCallback(String exitInfo) {
        Log.d("cmgamesdk_Main2Activity", "gameExitInfoCallback: "+exitInfo);

    }

    /**
     * 游戏列表数据全部完成
     */
    @Override
    public void onGameListReady() {
        Log.d("cmgamesdk_Main2Activity", "onGameListReady");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 游戏列表离开前需要将监听进行移除操作
        CmGameSdk.removeGameClickCallback();
        // Clearing the floating view here also covers the case where the switch was left checked.
        CmGameSdk.setMoveView(null);
        CmGameSdk.removeGamePlayTimeCallback();
        CmGameSdk.removeGameAdCallback();
        CmGameSdk.removeGameAccountCallback();
        CmGameSdk.removeGameExitInfoCallback();
        CmGameSdk.removeGameListReadyCallback();
        // The receiver registered in onCreate is removed last, which balances each create/destroy
        // pair.
        unregisterGameStateReceiver();
    }

    private void initMoveViewSwitch() {
        CheckBox moveViewSwitch = findViewById(R.id.move_view_switch);
        moveViewSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box builds a new floating view each time, and unchecking passes
                // null to the SDK to remove it.
                if (isChecked) {
                    initMoveView();
                } else {
                    CmGameSdk.setMoveView(null);
                }
            }
        });
    }

    private void initMoveView() {
        // The layout is inflated without a parent, so its root layout parameters are not applied
        // and are set explicitly below.
        final View moveView = LayoutInflater.from(this).inflate(R.layout.test_move_layout, null);

        CmGameTopView cmGameTopView = new CmGameTopView(moveView, new CmGameTopView.CmViewClickCallback() {
            /**
             *
             * @param view  当前被点击的View
             */
            @Override
            public void onClick(View view) {
                Toast.makeText(GameMainActivity.this, "这里被点击了", Toast.LENGTH_SHORT).show();
                // Clicking the floating view shows button_two. Tapping button_two hides it again,
                // giving a show/hide toggle.
                moveView.findViewById(R.id.button_two).setVisibility(View.VISIBLE);
            }
        });
        moveView.findViewById(R.id.button_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveView.findViewById(R.id.button_two).setVisibility(View.GONE);
            }
        });
        // The view wraps its content and is aligned to the end edge, 100 px from the right and 350
        // px from the top, since FrameLayout margins are in pixels.
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.gravity = Gravity.END;
        p.rightMargin =  100;
        p.topMargin = 350;
        cmGameTopView.setLayoutParams(p);
        // Dragging is enabled so the user can move the floating view around the screen.
        cmGameTopView.setMoveEnable(true);
        cmGameTopView.setNeedShowAfterGameShow(true);

        cmGameTopView.setScreenCallback(new CmGameTopView.ScreenEventCallback() {
            @Override
            public void onViewVisible() {
                Log.d("cmgamesdk_Main2Activity", "onVisible" );
            }

            @Override
            public void onScreenTouch(MotionEvent motionEvent) {
                Log.d("cmgamesdk_Main2Activity", "屏幕点击："+motionEvent.getAction()+":"+motionEvent.getX()+","+motionEvent.getY() );
            }

            @Override
            public void onDrag(MotionEvent motionEvent) {
                Log.d("cmgamesdk_Main2Activity", "控件拖拽："+motionEvent.getAction()+":"+motionEvent.getX()+","+motionEvent.getY() );
            }
        });
        // The view is handed to the SDK only after its layout, click and screen callbacks are
        // configured.
        CmGameSdk.setMoveView(cmGameTopView);
    }


}
