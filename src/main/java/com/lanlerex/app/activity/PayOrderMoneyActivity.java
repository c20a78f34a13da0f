/*
 * Pays for a pending order whose amount, order id and order number come from intent extras. The
 * first tap on pay builds the payment popup, registers this activity as its callback and fetches
 * the user's balance. Every tap then shows the popup with the current amount. When the user picks
 * a method, callBackPayType asks getPayForm for payment data and takes one of three routes: the
 * Alipay SDK on a worker thread (its result returns to the main thread through zfbHandle), a
 * WeChat request sent through CaiNiaoApplication.api, or, for balance, PayResultActivity directly.
 */
package com.lanlerex.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.lanlerex.app.CaiNiaoApplication;
import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.MessageEvent;
import com.lanlerex.app.config.Constants;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.widget.pop.PopFactory;
import com.lanlerex.app.widget.pop.PopPayWindow;

import cz.msebera.android.httpclient.Header;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待付款订单去支付："money" 金额，"order_num" 订单 id，"order_num1" 订单编号；支付方式在 PopPayWindow 里选。
 */
public class PayOrderMoneyActivity extends BaseActivity implements PopPayWindow.PayTypeCallBack {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.txt_order_num)
    TextView txtOrderNum;
    @BindView(R.id.btn_pay)
    Button btnPay;

    /**
     * The popup is created lazily on the first pay tap and then reused.
     */
    private PopPayWindow popPayWindow;
    private String money;
    private String orderId;
    /**
     * Filled in from the getPayForm reply and forwarded to PayResultActivity on the balance route.
     */
    private String give_point = "";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pay_order_money);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("订单支付");
        money = getIntent().getStringExtra("money");
        orderId = getIntent().getStringExtra("order_num");
        txtMoney.setText("￥" + money);
        txtOrderNum.setText("订单编号：" + getIntent().getStringExtra("order_num1"));
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.tv_left, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_pay:
                // Because the popup is built only once, getBalance also runs only once. Later taps
                // show the balance fetched on the first tap.
                if (popPayWindow == null) {
                    popPayWindow = PopFactory.getPopPayWindow(this);
                    popPayWindow.setPayTypeCallBack(this);
                    getBalance();
                }
                popPayWindow.getTv_czje().setText("￥" + money);
                popPayWindow.show(btnPay);
                break;
        }
    }

    @Override
    public void callBackPayType(int payType) {
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        // A payType of 1 means alipay and 2 means wxpay. Any other value is sent as balance.
        if (payType == 1) {
            params.put("pay_method", "alipay");
        } else if (payType == 2) {
            params.put("pay_method", "wxpay");
        } else {
            params.put("pay_method", "balance");
        }
        HttpUtils.post("https://api.shop.example//app.php?c=Order&a=getPayForm", params, new TextHttpResponseHandler() {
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
                    // optInt yields 0 when code is missing, so a reply without code is treated as
                    // success. If data is then missing as well, getJSONObject throws and the catch
                    // below swallows it.
                    if (jsonObject.optInt("code") != 0) {
                        showToast(jsonObject.optString("msg"));
                        return;
                    }
                    JSONObject data = jsonObject.getJSONObject("data");
                    give_point = data.getString("give_point");
                    // The route is chosen by searching the raw reply text, not by the pay_method
                    // that was sent. A reply containing "alipay_sdk" goes to Alipay, one
                    // containing "Sign=WXPay" goes to WeChat, and any other reply is treated as an
                    // already completed balance payment.
                    if (responseString.contains("alipay_sdk")) {
                        payZFB(data.getString("pay_parameters"));
                    } else if (responseString.contains("Sign=WXPay")) {
                        payWX(data.getString("pay_parameters"));
                    } else {
                        showToast("支付成功");
                        Bundle bundle = new Bundle();
                        bundle.putString("money", money);
                        bundle.putString("order_num", orderId);
                        bundle.putString("give_point", give_point);
                        openActivity(PayResultActivity.class, bundle);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }
        });
    }

    private void getBalance() {
        HttpUtils.post("https://api.shop.example//app.php?c=User&a=balanceMsg", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (jsonObject.optInt("code") == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // Stores the server's pay_methods in a shared static field, so it outlives
                        // this screen.
                        Constants.pay_methods = data.getString("pay_methods");
                        // Renders the balance line as two colored spans, for example "余额
                        // (剩余余额:12.50元)".
                        popPayWindow.getmTvYuE().setText(Html.fromHtml("<font color='#333333'>余额 </font>"
                                + "<font color='#999999'>(剩余余额:" + data.getString("balance") + "元)</font>"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * A Handler built without a Looper binds to the thread that creates it. This field is set up
     * while the activity is constructed on the main thread, so handleMessage can safely toast and
     * finish.
     */
    private Handler zfbHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // msg.obj is the Map returned by payV2, and Gson converts it to JSON so that its
                // keys can be read. getInt accepts the string "9000" as the number 9000, so a map
                // holding "9000" counts as a successful payment.
                JSONObject jsonObject = new JSONObject(new Gson().toJson(msg.obj));
                showToast(jsonObject.getString("memo"));
                if (jsonObject.getInt("resultStatus") == 9000) {
                    EventBus.getDefault().post(new MessageEvent("pay_success"));
                    finish();
                } else {
                    showToast("支付失败！");
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "0");
                    openActivity(MyShopMallOrderActivity.class, bundle);
                }
            } catch (JSONException e) {
                showToast("支付发生错误");
            }
        }
    };

    private void payZFB(final String payParameters) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user leaves the Alipay flow, which is why it runs on this
                // thread rather than the main thread.
                Map<String, String> result = new PayTask(PayOrderMoneyActivity.this).payV2(payParameters, true);
                Message msg = new Message();
                msg.obj = result;
                zfbHandle.sendMessage(msg);
            }
        }).start();
    }

    private void payWX(final String payParameters) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                try {
                    JSONObject jsonObject = new JSONObject(payParameters);
                    // Copies the seven fields that PayReq needs from the pay_parameters JSON.
                    request.appId = jsonObject.getString("appid");
                    request.partnerId = jsonObject.getString("partnerid");
                    request.prepayId = jsonObject.getString("prepayid");
                    request.packageValue = jsonObject.getString("package");
                    request.nonceStr = jsonObject.getString("noncestr");
                    request.timeStamp = jsonObject.getString("timestamp");
                    request.sign = jsonObject.getString("sign");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                CaiNiaoApplication.api.sendReq(request);
            }
        }).start();
    }
}
