package com.lanlerex.app.activity;

import android.view.View;
import android.widget.TextView;

import com.lanlerex.app.base.BaseActivity;

// TODO skeleton: filled by its issue
public class TeamInComeActivity extends BaseActivity {

    TextView edtMoney;
    TextView txtOne;
    TextView txtTwo;
    TextView txtThree;
    TextView txtFour;
    TextView txtFive;
    TextView txtSix;
    TextView txtSeven;
    TextView txtEight;
    TextView txtNine;
    TextView txtTen;
    TextView txtEleven;
    TextView txtTwelve;
    TextView txtThirteen;
    TextView txtFourteen;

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
