package com.lanlerex.app.activity;

import android.widget.TextView;

import com.lanlerex.app.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

// TODO skeleton: filled by its issue
public class BrandlistActivity extends BaseActivity {

    TextView tvLeft;
    TextView tvTitle;
    SmartRefreshLayout refreshLayout;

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
