package com.lanlerex.app.my;

import com.lanlerex.app.base.BaseActivity;

// TODO skeleton: filled by its issue
public class PutForwardActivity extends BaseActivity {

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
