package com.lanlerex.app.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanlerex.app.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

// TODO skeleton: filled by its issue
public class JHSActivity extends BaseActivity {

    TextView tvLeft;
    TextView tvTitle;
    RecyclerView recyclerView;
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
