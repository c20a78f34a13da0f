package com.lanlerex.app.activity;

import com.lanlerex.app.base.BaseActivity;

// TODO skeleton: filled by its issue
public class ApplyDrawBackActivity extends BaseActivity {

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
