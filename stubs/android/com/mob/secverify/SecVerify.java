// Stand-in for Mob's SecVerify one-key login SDK: there is no operator gateway here, so verify always answers onFailure.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.exception.VerifyException;

public class SecVerify {

    /** Answers onFailure, posted to the main looper. */
    public static void verify(final VerifyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new VerifyException("当前环境不支持一键登录"));
            }
        });
    }
}
