package com.lanlerex.app.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView whose host is told how far it has scrolled, so a screen can fix or fade its head.
 */
public class FixedHeadScrollView extends ScrollView {

    public interface FixedHeadScrollViewListener {
        void sendDistanceY(int y);
    }

    public FixedHeadScrollView(Context context) {
        super(context);
    }

    public FixedHeadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
