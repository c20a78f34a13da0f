/*
 * Shows short toasts, ignoring calls made without a context or message.
 */
package com.lanlerex.app.common;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public class T {
    public static void showShort(Context context, CharSequence message) {
        // A null context or null message shows nothing instead of failing.
        if (context != null && message != null) {
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
