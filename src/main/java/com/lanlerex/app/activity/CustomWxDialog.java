package com.lanlerex.app.activity;

import android.content.Context;
import android.text.TextUtils;

/**
 * The confirm dialog shown before sharing to WeChat Moments. Same Builder API as CustomDialog;
 * an empty message falls back to a short hint about opening WeChat.
 */
public class CustomWxDialog extends CustomDialog {

    public CustomWxDialog(Context context) {
        super(context);
    }

    public static class Builder extends CustomDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public CustomDialog create() {
            if (TextUtils.isEmpty(message)) {
                message = "即将打开微信，分享到朋友圈";
            }
            return super.create();
        }
    }
}
