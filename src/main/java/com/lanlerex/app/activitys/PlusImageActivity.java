package com.lanlerex.app.activitys;

import com.lanlerex.app.base.BaseActivity;

// TODO skeleton: filled by its issue
public class PlusImageActivity extends BaseActivity {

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
