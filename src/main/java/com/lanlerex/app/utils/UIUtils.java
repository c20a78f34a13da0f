/*
 * Reports the screen height in pixels, from the activity's default display, or from system
 * resources when no activity is given.
 */
package com.lanlerex.app.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class UIUtils {

    /**
     * Height of the screen in pixels.
     */
    public static int getScreenMeasuredHeight(Activity activity) {
        if (activity == null) {
            return Resources.getSystem().getDisplayMetrics().heightPixels;
        }
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
}
