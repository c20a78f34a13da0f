package com.lanlerex.app.utils;

import android.widget.TextView;

public class StringUtils {

    /**
     * Parses a price or amount; null, blank or unreadable text counts as 0.
     */
    public static double doStringToDouble(String s) {
        if (s == null || s.trim().length() == 0) {
            return 0;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The view's text, trimmed.
     */
    public static String doViewToString(TextView view) {
        if (view == null || view.getText() == null) {
            return "";
        }
        return view.getText().toString().trim();
    }
}
