/*
 * Form for withdrawing balance to Alipay. The caller passes the available balance as the "balance"
 * text extra; initData shows it. The "all" view copies that text into the amount field. Confirm
 * posts the entered amount and closes the screen when the reply has code 0. The server's msg is
 * always shown.
 */
package com.lanlerex.app.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
 * 提现到支付宝
 */
public class PutForwardActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_balance)
    TextView txtBalance;
    @BindView(R.id.edt_money)
    EditText edtMoney;

    /**
     * Kept exactly as the caller passed it; it is never parsed as a number here.
     */
    private String balance;

    @OnClick({R.id.tv_left, R.id.txt_all, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.txt_all:
                // Copies the balance text verbatim, so the amount sent equals the displayed
                // balance.
                edtMoney.setText(balance);
                break;
            case R.id.btn_ok:
                withdraw();
                break;
        }
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_put_forward);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("提现");
        balance = getIntent().getStringExtra("balance");
        txtBalance.setText("可提现余额：¥" + balance);
    }

    @Override
    protected void initListener() {
    }

    private void withdraw() {
        // Only emptiness is checked on this side; the server's code and msg decide whether the
        // amount is accepted.
        String money = getTextEditValue(edtMoney);
        if (TextUtils.isEmpty(money)) {
            showToast("请输入提现金额");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("money", money);
        HttpUtils.post("https://api.shopapp.example//app.php?c=UserBalanceRecord&a=withdraw", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    showToast(json.optString("msg"));
                    // optInt gives 0 when "code" is absent, so such a reply also closes the
                    // screen.
                    if (json.optInt("code") == 0) {
                        finish();
                    }
                } catch (Exception e) {
                    // A reply that is not JSON is only logged, and the form stays open.
                    e.printStackTrace();
                }
            }

            // A failed request shows nothing and keeps the entered amount.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }
}
