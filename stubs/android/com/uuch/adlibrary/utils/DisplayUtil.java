// Stand-in for the uuch adlibrary's DisplayUtil: dp to px.
package com.uuch.adlibrary.utils;

import android.content.Context;

public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
