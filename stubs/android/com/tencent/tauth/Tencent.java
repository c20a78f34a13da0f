// Stand-in for the QQ open SDK's Tencent entry: no QQ here, so a QQ sign-in result is always a cancel.
package com.tencent.tauth;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

public class Tencent {

    // The SDK's own request codes for sign-in (REQUEST_LOGIN) and API calls (REQUEST_API).
    private static final int REQUEST_LOGIN = 11101;
    private static final int REQUEST_API = 10100;

    private final QQToken qqToken = new QQToken();

    /**
     * Results of other request codes are not the SDK's and get no answer. For the SDK's own codes
     * the listener is told the sign-in was cancelled, posted to the main looper.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, final IUiListener listener) {
        if (requestCode != REQUEST_LOGIN && requestCode != REQUEST_API) {
            return false;
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancel();
                }
            });
        }
        return true;
    }

    public QQToken getQQToken() {
        return qqToken;
    }
}
