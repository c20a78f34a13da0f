package com.lanlerex.app.widget.indicator.buildins.commonnavigator.abs;

/**
 * A tab title of the CommonNavigator.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
