package com.lanlerex.app.widget.indicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Supplies the CommonNavigator with its titles and its indicator.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
