package com.lanlerex.app.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread from a background thread (timers).
 */
public class UIHandler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
