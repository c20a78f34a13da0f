package com.lanlerex.app.activity;

import android.view.View;
import android.widget.TextView;

import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.utils.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

// TODO skeleton: filled by its issue
public class AddressActivity extends BaseActivity {

    TextView tvLeft;
    TextView tvTitle;
    MyRecyclerView recyclerViewAddress;
    SmartRefreshLayout refreshLayout;
    View diy_empty;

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
