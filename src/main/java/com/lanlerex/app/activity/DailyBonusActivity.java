package com.lanlerex.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.widget.CircleImageView;

// TODO skeleton: filled by its issue
public class DailyBonusActivity extends BaseActivity {

    CircleImageView civHead;
    TextView tvUsername;
    TextView txtNum;
    TextView txtGroupName;
    TextView txtOne;
    TextView txtQd;
    TextView txtQdOne;
    ImageView lineOne;
    TextView txtTwo;
    ImageView lineTwo;
    TextView txtThree;
    ImageView lineThree;
    TextView txtInfo;
    TextView txtFour;
    ImageView lineFour;
    TextView txtFive;
    ImageView lineFive;
    TextView txtSix;
    ImageView lineSix;
    TextView txtSeven;
    ImageView lineseven;
    TextView qd_txt;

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
