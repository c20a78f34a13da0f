package com.lanlerex.app.widget.indicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark drawn under the tab titles of the CommonNavigator.
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /**
     * Where each title lies, in the indicator's coordinates.
     */
    void onPositionDataProvide(List<Rect> positions);
}
