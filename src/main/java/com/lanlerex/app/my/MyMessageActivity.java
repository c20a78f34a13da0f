package com.lanlerex.app.my;

import android.widget.TextView;

import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.utils.MyWebView;

// TODO skeleton: filled by its issue
public class MyMessageActivity extends BaseActivity {

    TextView tv_left;
    TextView tvTitle;
    MyWebView listView;
    TextView tvRight;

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
