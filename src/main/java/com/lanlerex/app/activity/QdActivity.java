package com.lanlerex.app.activity;

import android.widget.TextView;

import com.lanlerex.app.base.BaseActivity;

// TODO skeleton: filled by its issue
public class QdActivity extends BaseActivity {

    TextView txtMoney;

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
