package com.lanlerex.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.utils.MyScrollView;

// TODO skeleton: filled by its issue
public class InComeActivity extends BaseActivity {

    TextView edtMoney;
    TextView txtMayMoney;
    TextView txtTodayMoney;
    TextView txtYe;
    TextView txtOrderNum;
    TextView txtPayMoney;
    TextView txtActualMoney;
    TextView tv_one;
    TextView tv_two;
    TextView tv_three;
    TextView tv_four;
    TextView txt_sr;
    LineChart lineChart;
    TableRow rowChart;
    TextView tvChartTitle;
    MyScrollView scrollView;
    LinearLayout lltTop;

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
