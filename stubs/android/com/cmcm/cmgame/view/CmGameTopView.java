// Stand-in for the cmgame SDK's CmGameTopView: the floating view shown over a game; no game runs here, so it is only kept.
package com.cmcm.cmgame.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class CmGameTopView {

    public interface CmViewClickCallback {
        void onClick(View view);
    }

    public interface ScreenEventCallback {
        void onViewVisible();

        void onScreenTouch(MotionEvent motionEvent);

        void onDrag(MotionEvent motionEvent);
    }

    private final View view;
    private final CmViewClickCallback clickCallback;
    private FrameLayout.LayoutParams layoutParams;
    private boolean moveEnable;
    private boolean needShowAfterGameShow;
    private ScreenEventCallback screenCallback;

    public CmGameTopView(View view, CmViewClickCallback clickCallback) {
        this.view = view;
        this.clickCallback = clickCallback;
    }

    public void setLayoutParams(FrameLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public void setMoveEnable(boolean moveEnable) {
        this.moveEnable = moveEnable;
    }

    public void setNeedShowAfterGameShow(boolean needShowAfterGameShow) {
        this.needShowAfterGameShow = needShowAfterGameShow;
    }

    public void setScreenCallback(ScreenEventCallback screenCallback) {
        this.screenCallback = screenCallback;
    }
}
