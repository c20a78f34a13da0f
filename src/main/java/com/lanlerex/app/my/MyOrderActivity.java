package com.lanlerex.app.my;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.widget.AutoClearEditText;
import org.angmarch.views.NiceSpinner;

// TODO skeleton: filled by its issue
public class MyOrderActivity extends BaseActivity {

    TextView tv_left;
    NiceSpinner tv_title;
    RadioGroup rg;
    RadioButton rb_one;
    RadioButton rb_two;
    RadioButton rb_three;
    RadioButton rb_four;
    RadioButton rb_team;
    ViewPager viewpager;
    RadioGroup rg_type;
    AutoClearEditText etTitle;
    TextView tvRight;
    TextView order_find;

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
