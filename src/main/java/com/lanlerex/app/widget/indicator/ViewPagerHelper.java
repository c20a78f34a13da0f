/*
 * Seeds the indicator with the pager's current page, then relays the pager's scroll and selection
 * events to it.
 */
package com.lanlerex.app.widget.indicator;

import android.support.v4.view.ViewPager;

/**
 * Ties a MagicIndicator to a ViewPager: the indicator follows the pager's pages.
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // Only stored; a navigator that is already attached does not move until the next selection
        // event.
        magicIndicator.setCurrentPosition(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            // Scroll state changes are not used.
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
