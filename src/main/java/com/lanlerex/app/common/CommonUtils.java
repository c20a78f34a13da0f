/*
 * Answers two device questions from the application context, so callers need no Context of their
 * own.
 */
package com.lanlerex.app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanlerex.app.CaiNiaoApplication;

/**
 * Network state and screen size of the running app.
 */
public class CommonUtils {
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) CaiNiaoApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both give false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Width in pixels, taken from the app resources' display metrics.
     */
    public static int getScreenWidth() {
        return CaiNiaoApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
    }
}
