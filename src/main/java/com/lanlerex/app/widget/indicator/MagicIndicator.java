/*
 * Forwards page scroll and selection events to its one CommonNavigator child, and remembers the
 * selected page so a navigator set later starts on it. setNavigator swaps the child and tells the
 * new navigator the current page; that call is what makes the navigator build its titles.
 */
package com.lanlerex.app.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lanlerex.app.widget.indicator.buildins.commonnavigator.CommonNavigator;

/**
 * The tab strip's frame: holds a CommonNavigator and passes the pager's page changes to it
 * (ViewPagerHelper.bind connects the pager).
 */
public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;
    private int currentPosition;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        // Setting the same navigator again does nothing, so its titles are not rebuilt.
        if (this.navigator == navigator) {
            return;
        }
        // This also runs for null, which just leaves the frame empty.
        removeAllViews();
        this.navigator = navigator;
        if (navigator != null) {
            addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            navigator.onAttachToMagicIndicator(currentPosition);
        }
    }

    /**
     * Package-private: ViewPagerHelper.bind uses it to seed the page before any selection event.
     */
    void setCurrentPosition(int position) {
        currentPosition = position;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        // Stored even without a navigator, so one attached later starts on this page.
        currentPosition = position;
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }
}
