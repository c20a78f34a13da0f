/*
 * Every setting goes to the single private preferences file "lanlerex". Each call looks that file
 * up again through sp, so callers keep no handle to it.
 */
package com.lanlerex.app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanlerex.app.CaiNiaoApplication;

/**
 * The app's settings in one SharedPreferences file. A null context (a fragment not yet attached)
 * falls back to the application context.
 */
public class SPUtils {
    private static final String NAME = "lanlerex";

    /**
     * Falls back to the application context only when the given context is null.
     */
    private static SharedPreferences sp(Context context) {
        Context c = context != null ? context : CaiNiaoApplication.getAppContext();
        return c.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply changes the in-memory value at once and writes to disk in the background, so a get
     * right after a save already sees the new value.
     */
    public static void saveStringData(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getStringData(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void saveIntData(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * Reading a key with a different type than it was saved with, such as an int read of a key
     * saved as a string, throws ClassCastException from SharedPreferences.
     */
    public static int getIntData(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }
}
