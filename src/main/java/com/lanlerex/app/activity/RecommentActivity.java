package com.lanlerex.app.activity;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.widget.indicator.MagicIndicator;

// TODO skeleton: filled by its issue
public class RecommentActivity extends BaseActivity {

    TextView tvLeft;
    TextView tvTitle;
    MagicIndicator tabBar;
    ViewPager viewpager;

    public void onViewClicked() {
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
