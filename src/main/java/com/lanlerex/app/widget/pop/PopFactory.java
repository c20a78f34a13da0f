/*
 * Builds the two bottom popups for an activity with the same focus, outside-touch and animation
 * settings; the option picker spans the full screen width and height, while the payment popup sets
 * only the width and takes its height from the builder's default.
 */
package com.lanlerex.app.widget.pop;

import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.utils.DisplayUtils;

public class PopFactory {


    public static PopGGXZSelWindow getPopTimingSelWindow(BaseActivity context) {
        return new PopGGXZSelWindow(context, new CustomPopuWindConfig.Builder(context)
                .setOutSideTouchable(true).setFocusable(true)
                .setAnimation(R.style.popup_hint_anim)
                .setWith(DisplayUtils.getScreenWidth(context))
                .setHigh(DisplayUtils.getScreenHeight(context)).build());
    }


    public static PopPayWindow getPopPayWindow(BaseActivity context) {
        return new PopPayWindow(context, new CustomPopuWindConfig.Builder(context)
                .setOutSideTouchable(true).setFocusable(true)
                .setAnimation(R.style.popup_hint_anim)
                .setWith(DisplayUtils.getScreenWidth(context))
                .build());
    }

}
