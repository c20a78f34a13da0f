/*
 * Shows the signed-in user's team statistics. initData posts once to the teamStatistics endpoint
 * and copies fifteen string fields of the JSON "data" object into the bound text views. The
 * amount, the back button, the rows and the "tv_n" view all go through onViewClicked. Row taps
 * open MyMarketActivity with a "t1" to "t4" type.
 */
package com.lanlerex.app.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 团队收益：团队人数、各时段团队收益与订单
 */
public class TeamInComeActivity extends BaseActivity {

    @BindView(R.id.edt_money)
    TextView edtMoney;
    /**
     * txtOne to txtFourteen are filled in declaration order: team_num, direct_num, indirect_num,
     * senior_num, normal_num, amount_today, amount_yesterday, amount_current, amount_last,
     * order_today, order_yesterday, order_current, order_last, team_reward.
     */
    @BindView(R.id.txt_one)
    TextView txtOne;
    @BindView(R.id.txt_two)
    TextView txtTwo;
    @BindView(R.id.txt_three)
    TextView txtThree;
    @BindView(R.id.txt_four)
    TextView txtFour;
    @BindView(R.id.txt_five)
    TextView txtFive;
    @BindView(R.id.txt_six)
    TextView txtSix;
    @BindView(R.id.txt_seven)
    TextView txtSeven;
    @BindView(R.id.txt_eight)
    TextView txtEight;
    @BindView(R.id.txt_nine)
    TextView txtNine;
    @BindView(R.id.txt_ten)
    TextView txtTen;
    @BindView(R.id.txt_eleven)
    TextView txtEleven;
    @BindView(R.id.txt_twelve)
    TextView txtTwelve;
    @BindView(R.id.txt_thirteen)
    TextView txtThirteen;
    @BindView(R.id.txt_fourteen)
    TextView txtFourteen;

    @OnClick({R.id.edt_money, R.id.tv_left, R.id.lv_1, R.id.lv_2, R.id.lv_3, R.id.lv_4, R.id.tv_n})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.lv_1://团队
            // The whole-team row, the amount and tv_n all open the same "t1" list.
            case R.id.edt_money:
            case R.id.tv_n:
                openMarket("t1");
                break;
            case R.id.lv_2://直属
                openMarket("t2");
                break;
            case R.id.lv_3://间接
                openMarket("t3");
                break;
            case R.id.lv_4://高级会员
                openMarket("t4");
                break;
        }
    }

    /**
     * MyMarketActivity receives the type as the "type" string extra.
     */
    private void openMarket(String type) {
        Intent intent = new Intent(this, MyMarketActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_team_income);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.tv_title)).setText("团队收益");
    }

    @Override
    protected void initData() {
        HttpUtils.post("https://api.shopapp.example//app.php?c=UserBalanceRecord&a=teamStatistics", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    // optInt returns 0 when "code" is missing or not numeric, so such a reply
                    // takes the success branch, where getJSONObject("data") then throws.
                    if (json.optInt("code") == 0) {
                        JSONObject data = json.getJSONObject("data");
                        // getString throws JSONException on the first missing key. The catch below
                        // stops there, so views set earlier keep their new text and later ones
                        // keep their old text.
                        edtMoney.setText(data.getString("amount"));
                        txtOne.setText(data.getString("team_num"));
                        txtTwo.setText(data.getString("direct_num"));
                        txtThree.setText(data.getString("indirect_num"));
                        txtFour.setText(data.getString("senior_num"));
                        txtFive.setText(data.getString("normal_num"));
                        txtSix.setText(data.getString("amount_today"));
                        txtSeven.setText(data.getString("amount_yesterday"));
                        txtEight.setText(data.getString("amount_current"));
                        txtNine.setText(data.getString("amount_last"));
                        txtTen.setText(data.getString("order_today"));
                        txtEleven.setText(data.getString("order_yesterday"));
                        txtTwelve.setText(data.getString("order_current"));
                        txtThirteen.setText(data.getString("order_last"));
                        txtFourteen.setText(data.getString("team_reward"));
                    } else {
                        // optString gives an empty toast text when "msg" is absent, rather than
                        // throwing.
                        showToast(json.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request changes nothing on screen; the views keep their layout text.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    @Override
    protected void initListener() {
    }
}
