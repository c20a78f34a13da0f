/*
 * Shows the user's income. Four totals are read from SharedPreferences keys my_money_one to
 * my_money_four, each defaulting to "0.00". Four period tabs ask the server for that period's
 * order count, paid amount and actual amount, and initData selects period 1. Other clicks open
 * team income, orders or points, and the withdrawal screen or the binding screen.
 */
package com.lanlerex.app.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lanlerex.app.CaiNiaoApplication;
import com.lanlerex.app.R;
import com.lanlerex.app.activitys.MyOrderActivtiyNew;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.config.Constants;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.my.PutForwardActivity;
import com.lanlerex.app.utils.MyScrollView;

import android.os.Bundle;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 我的收益：我的页保存的收益数字，四个时段（今日、昨日、本月、上月）的订单与收益
 */
public class InComeActivity extends BaseActivity {

    @BindView(R.id.edt_money)
    TextView edtMoney;
    @BindView(R.id.txt_may_money)
    TextView txtMayMoney;
    @BindView(R.id.txt_today_money)
    TextView txtTodayMoney;
    @BindView(R.id.txt_ye)
    TextView txtYe;
    @BindView(R.id.txt_order_num)
    TextView txtOrderNum;
    @BindView(R.id.txt_pay_money)
    TextView txtPayMoney;
    @BindView(R.id.txt_actual_money)
    TextView txtActualMoney;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.txt_sr)
    TextView txt_sr;
    @BindView(R.id.lc_lineChart)
    LineChart lineChart;
    @BindView(R.id.row_chart)
    TableRow rowChart;
    @BindView(R.id.tv_chartTitle)
    TextView tvChartTitle;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.llt_top)
    LinearLayout lltTop;

    /**
     * Indexed by period minus one, so period 3 gives "本月".
     */
    private static final String[] PERIODS = {"今日", "昨日", "本月", "上月"};

    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_left, R.id.tvt_left, R.id.tv_team,
            R.id.tv_commission, R.id.tv_put_yue, R.id.tv_put_forward, R.id.tv_put_jf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                // Tabs pass a period from 1 to 4. The server receives it as it is, and PERIODS is
                // read at period minus one.
                selectPeriod(1);
                break;
            case R.id.tv_two:
                selectPeriod(2);
                break;
            case R.id.tv_three:
                selectPeriod(3);
                break;
            case R.id.tv_four:
                selectPeriod(4);
                break;
            case R.id.tv_left:
            case R.id.tvt_left:
                finish();
                break;
            case R.id.tv_team:
                openActivity(TeamInComeActivity.class);
                break;
            case R.id.tv_commission:
                openActivity(MyOrderActivtiyNew.class);
                break;
            case R.id.tv_put_yue:
            case R.id.tv_put_forward:
                // Without user info or an alipay account the user goes to BindActivity first.
                // Otherwise the withdrawal screen gets the "my_money_four" figure that txtYe
                // shows.
                if (CaiNiaoApplication.getUserInfoBean() == null || CaiNiaoApplication.getUserInfoBean().user_msg.alipay_account == null) {
                    openActivity(BindActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("balance", SPUtils.getStringData(this, "my_money_four", "0.00"));
                    openActivity(PutForwardActivity.class, bundle);
                }
                break;
            case R.id.tv_put_jf:
                openActivity(ScoreActivity.class);
                break;
        }
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_income);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Constants.shouru also ends the chart title set in selectPeriod.
        txt_sr.setText(Constants.shouru);
        edtMoney.setText(SPUtils.getStringData(this, "my_money_one", "0.00"));
        txtMayMoney.setText(SPUtils.getStringData(this, "my_money_two", "0.00"));
        txtTodayMoney.setText(SPUtils.getStringData(this, "my_money_three", "0.00"));
        txtYe.setText(SPUtils.getStringData(this, "my_money_four", "0.00"));
        // The page opens on period 1.
        selectPeriod(1);
    }

    @Override
    protected void initListener() {
    }

    /**
     * 切换时段：选中的标签高亮，订单数与收益换成该时段的
     */
    private void selectPeriod(int period) {
        // Exactly one tab ends up selected. For example, period 2 selects only tv_two.
        TextView[] tabs = {tv_one, tv_two, tv_three, tv_four};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == period - 1);
        }
        // For example, period 2 gives "昨日" followed by Constants.shouru.
        tvChartTitle.setText(PERIODS[period - 1] + Constants.shouru);
        RequestParams params = new RequestParams();
        params.put("period", period);
        HttpUtils.post("https://api.shopapp.example//app.php?c=UserBalanceRecord&a=periodStatistics", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    // optInt reads a missing "code" as 0, which takes this branch.
                    if (json.optInt("code") == 0) {
                        JSONObject data = json.getJSONObject("data");
                        // A missing key throws into the catch. Figures not yet set then keep the
                        // previous period's values.
                        txtOrderNum.setText(data.getString("order_num"));
                        txtPayMoney.setText(data.getString("pay_money"));
                        txtActualMoney.setText(data.getString("actual_money"));
                    } else {
                        showToast(json.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The tab highlight and chart title change before the request. On failure they show
            // the new period while the figures stay as they were.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }
}
