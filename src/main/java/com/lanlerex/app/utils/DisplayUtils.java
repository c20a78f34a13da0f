package com.lanlerex.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Dims (alpha below 1) or restores (1) the window of the given activity, behind a popup.
     */
    public static void setBackgroundAlpha(float alpha, Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        if (alpha < 1f) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(lp);
    }

    /**
     * A mipmap resource given by its numeric id as text (the ids are kept fixed by
     * res/values/public.xml); 0 when the text is not a number.
     */
    public static int getTypeIdMipmap(Context context, String id) {
        return toId(id);
    }

    /**
     * A drawable resource given by its numeric id as text; 0 when the text is not a number.
     */
    public static int getTypeIdDarwable(Context context, String id) {
        return toId(id);
    }

    private static int toId(String id) {
        try {
            return Integer.parseInt(id.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
