// Stand-in for the MobSDK entry: the privacy grant result is accepted.
package com.mob;

import android.os.Handler;
import android.os.Looper;

public class MobSDK {

    /** Answers onComplete(null), posted to the main looper. */
    public static void submitPolicyGrantResult(boolean granted, final OperationCallback<Void> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(null);
            }
        });
    }
}
