package com.lanlerex.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlerex.app.base.BaseActivity;

// TODO skeleton: filled by its issue
public class EditAddressActivity extends BaseActivity {

    TextView tvLeft;
    TextView tv_right;
    TextView tvTitle;
    EditText txtName;
    EditText txtPhone;
    EditText txtAddressTwo;
    Button btnDelete;
    EditText txtAddressOne;
    TextView sel_addr;
    CheckBox cbDefault;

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
