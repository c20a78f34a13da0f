package com.lanlerex.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" text shown as "yyyy-MM-dd HH:mm"; other text is returned as it is.
     */
    public static String format_yyyy_MMstr(String time) {
        if (time == null) {
            return "";
        }
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            return out.format(in.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
