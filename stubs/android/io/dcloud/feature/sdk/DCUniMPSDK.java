// Stand-in for the DCloud uni-app mini-program SDK: mini programs cannot run here.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class DCUniMPSDK {

    private static final String NOT_AVAILABLE = "小程序在此不可用";

    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    /** Tells the user with a Toast, then throws: every caller catches it. */
    public void startApp(final Context context, String appId) throws Exception {
        if (context != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, NOT_AVAILABLE, Toast.LENGTH_SHORT).show();
                }
            });
        }
        throw new Exception(NOT_AVAILABLE + "：" + appId);
    }
}
