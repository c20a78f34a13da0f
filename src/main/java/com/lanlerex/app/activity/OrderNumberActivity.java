/*
 * Screen where the user enters the courier company and tracking number for an order being
 * returned. The submit button first checks that both fields hold text. It then posts order_id,
 * express_company and express_num to the fillExpress endpoint, with a loading dialog shown from
 * onStart to onFinish. A reply that parses as JSON always has its msg toasted, and the screen
 * closes only when code is 0.
 */
package com.lanlerex.app.activity;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退货填写快递单号："order_id" 为订单 id。
 */
public class OrderNumberActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_express_company)
    EditText etExpressCompany;
    @BindView(R.id.et_express_num)
    EditText etExpressNum;

    /**
     * Read once in initData and sent unchanged with every submit.
     */
    private String orderId;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_order_number);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("填写快递单号");
        // getExtras() is null when the intent carries no extras, so opening this screen without
        // "order_id" extras makes this line throw.
        orderId = getIntent().getExtras().getString("order_id");
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.tv_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_submit:
                // If either field is empty, the user gets a toast and no request is made.
                if (TextUtils.isEmpty(getTextEditValue(etExpressCompany)) || TextUtils.isEmpty(getTextEditValue(etExpressNum))) {
                    showToast("请填写快递公司和快递单号");
                    return;
                }
                submit();
                break;
        }
    }

    private void submit() {
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        params.put("express_company", getTextEditValue(etExpressCompany));
        params.put("express_num", getTextEditValue(etExpressNum));
        HttpUtils.post("https://api.shop.example//app.php?c=Order&a=fillExpress", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    showToast(jsonObject.optString("msg"));
                    // getInt throws if code is missing or not a number. The catch below swallows
                    // that, so the screen stays open after the msg toast.
                    if (jsonObject.getInt("code") == 0) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Failures show the response body text as it arrived, with no parsing.
                showToast(responseString);
            }
        });
    }
}
