package com.lanlerex.app.activity;

import android.view.View;
import android.widget.TextView;

import com.lanlerex.app.base.BaseActivity;

// TODO skeleton: filled by its issue
public class UnBindTaoBao extends BaseActivity {

    TextView title;

    public void onViewClicked(View view) {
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
