package com.lanlerex.app.utils;

import android.content.Context;

public class BitmapUtils {

    /**
     * Width of the screen in pixels.
     */
    public static int getScreenWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
