package com.lanlerex.app.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {

    /**
     * A top-to-bottom gradient from the given colour to white (the home header under the banner).
     */
    public static Drawable getGradientDrawable(int color) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{color, Color.WHITE});
    }
}
