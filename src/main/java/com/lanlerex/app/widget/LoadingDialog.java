/*
 * Builds its content in code: a centred vertical box with a spinner above a text line, whose
 * default text setMessage replaces.
 */
package com.lanlerex.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The spinner with a line of text that screens show while a request runs.
 */
public class LoadingDialog extends Dialog {
    private final TextView message;

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // These are raw pixels, not dp.
        box.setPadding(40, 40, 40, 40);
        box.addView(new ProgressBar(context));
        message = new TextView(context);
        message.setText("加载中...");
        box.addView(message);
        setContentView(box);
        // A tap outside the dialog does not close it.
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String text) {
        message.setText(text);
    }
}
