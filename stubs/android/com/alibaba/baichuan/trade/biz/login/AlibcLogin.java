// Stand-in for the Alibaba Baichuan SDK's AlibcLogin: no Taobao here, so showLogin always answers a failure.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    /** The signed-in session; nobody is signed in here, so userid is empty. */
    public static class Session {
        public String userid = "";
    }

    private final Session session = new Session();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    /** Answers onFailure, posted to the main looper. */
    public void showLogin(final AlibcLoginCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(-1, "淘宝授权在此不可用");
            }
        });
    }

    public Session getSession() {
        return session;
    }
}
