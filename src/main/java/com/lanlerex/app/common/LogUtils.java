/*
 * Thin wrappers over android.util.Log; String.valueOf turns a null message into the text "null".
 */
package com.lanlerex.app.common;

import android.util.Log;

/**
 * Log lines under the app's tags.
 */
public class LogUtils {
    private static final String TAG = "lanlerex";

    /**
     * Only this overload uses the fixed tag "lanlerex"; the others take the caller's tag.
     */
    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
