/*
 * Converts dp values to pixels for the indicator widgets.
 */
package com.lanlerex.app.widget.indicator.buildins;

import android.content.Context;

public class UIUtil {

    /**
     * dp to pixels, rounded.
     */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds: 3 dp at density 2.75 is 8.25, giving 8.
        return (int) (dpValue * density + 0.5);
    }
}
