package com.lanlerex.app.fragments;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.lanlerex.app.base.BaseLazyFragment;
import com.lanlerex.app.widget.indicator.MagicIndicator;

// TODO skeleton: filled by its issue
public class MallFragment extends BaseLazyFragment {

    TextView tvLeft;
    TextView tvTitle;
    MagicIndicator tabBar;
    ViewPager viewpager;
    TextView tvRight;

    @Override
    protected void lazyload() {
    }
}
