/*
 * Runs a phone top-up screen: the user picks a preset amount or types one, taps the go button to
 * open a payment popup, and choosing a pay type starts a chain of three posts. The first post
 * creates an order, the second fetches a payment form, and that form is handed to the Alipay SDK,
 * the WeChat SDK, or treated as a finished balance purchase. The click handler, text watcher and
 * network callbacks share jiage (the amount sent as money), jiageXS (the amount shown and passed
 * on) and payType. The popup is created lazily on the first go tap.
 */
package com.lanlerex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.lanlerex.app.CaiNiaoApplication;
import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.MessageEvent;
import com.lanlerex.app.common.SPUtils;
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
 * Serves as the click listener for every button and as the popup's pay-type callback, so both the
 * amount choice and the payment start run through this one object.
 */
public class ActivityPhoneSecharge extends BaseActivity implements View.OnClickListener, PopPayWindow.PayTypeCallBack {
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mRlBreak)
    RelativeLayout mRlBreak;
    @BindView(R.id.mEtPhone)
    EditText mEtPhone;
    @BindView(R.id.mTvPhoneName)
    TextView mTvPhoneName;
    @BindView(R.id.mBt30)
    Button mBt30;
    @BindView(R.id.mBt50)
    Button mBt50;
    @BindView(R.id.mBt100)
    Button mBt100;
    @BindView(R.id.mBt200)
    Button mBt200;
    @BindView(R.id.mBt300)
    Button mBt300;
    @BindView(R.id.mBt500)
    Button mBt500;
    /**
     * This is an EditText rather than a Button, so it both takes clicks, which highlight it, and
     * takes typed input through the watcher below.
     */
    @BindView(R.id.mBtCustum)
    EditText mBtCustum;
    @BindView(R.id.mBtGo)
    Button mBtGo;
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_phone_secharge);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mTvTitle.setText("手机充值");
    }

    @Override
    protected void initListener() {
        // Highlighting the 30 option here matches the field defaults jiage "30" and jiageXS
        // "29.10", so tapping go without choosing anything pays for that option.
        mBt30.setBackgroundResource(R.mipmap.ic_xuanzhong1);

        // Prefills the number from the shared-preferences key "phone", or empty when it is absent;
        // the order request later reads the edit box, so a number edited by the user wins over
        // this field.
        phone = SPUtils.getStringData(this,"phone","");
        mEtPhone.setText(phone);
        mRlBreak.setOnClickListener(this);
        mBt30.setOnClickListener(this);
        mBt50.setOnClickListener(this);
        mBt100.setOnClickListener(this);
        mBt200.setOnClickListener(this);
        mBt300.setOnClickListener(this);
        mBt500.setOnClickListener(this);
        mBtCustum.setOnClickListener(this);
        mBtGo.setOnClickListener(this);
        mBtCustum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                jiage =s.toString();
                jiageXS =s.toString();
                mBtGo.setText("￥"+s.toString()+"元充值");

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each preset case resets all seven backgrounds and then highlights one, so only one
        // option looks selected. jiage takes the button's own label, while jiageXS takes a fixed
        // string; tapping mBt100 sends its label as money and shows "97.00".
        switch (v.getId()) {
            case R.id.mRlBreak:
                finish();
                break;
            case R.id.mBt30:
                mBt30.setBackgroundResource(R.mipmap.ic_xuanzhong1);
                mBt50.setBackgroundResource(R.drawable.phome_money);
                mBt100.setBackgroundResource(R.drawable.phome_money);
                mBt200.setBackgroundResource(R.drawable.phome_money);
                mBt300.setBackgroundResource(R.drawable.phome_money);
                mBt500.setBackgroundResource(R.drawable.phome_money);
                mBtCustum.setBackgroundResource(R.drawable.phome_money);
                mBtGo.setText("￥"+mBt30.getText().toString()+"充值");
                jiage =mBt30.getText().toString();
                jiageXS ="29.10";
                break;
            case R.id.mBt50:
                mBt30.setBackgroundResource(R.drawable.phome_money);
                mBt50.setBackgroundResource(R.mipmap.ic_xuanzhong1);
                mBt100.setBackgroundResource(R.drawable.phome_money);
                mBt200.setBackgroundResource(R.drawable.phome_money);
                mBt300.setBackgroundResource(R.drawable.phome_money);
                mBt500.setBackgroundResource(R.drawable.phome_money);
                mBtCustum.setBackgroundResource(R.drawable.phome_money);
                mBtGo.setText("￥"+mBt50.getText().toString()+"充值");
                jiage =mBt50.getText().toString();
                jiageXS ="48.50";
                break;
            case R.id.mBt100:
                mBt30.setBackgroundResource(R.drawable.phome_money);
                mBt50.setBackgroundResource(R.drawable.phome_money);
                mBt100.setBackgroundResource(R.mipmap.ic_xuanzhong1);
                mBt200.setBackgroundResource(R.drawable.phome_money);
                mBt300.setBackgroundResource(R.drawable.phome_money);
                mBt500.setBackgroundResource(R.drawable.phome_money);
                mBtCustum.setBackgroundResource(R.drawable.phome_money);
                mBtGo.setText("￥"+mBt100.getText().toString()+"充值");
                jiage =mBt100.getText().toString();
                jiageXS ="97.00";
                break;
            case R.id.mBt200:
                mBt30.setBackgroundResource(R.drawable.phome_money);
                mBt50.setBackgroundResource(R.drawable.phome_money);
                mBt100.setBackgroundResource(R.drawable.phome_money);
                mBt200.setBackgroundResource(R.mipmap.ic_xuanzhong1);
                mBt300.setBackgroundResource(R.drawable.phome_money);
                mBt500.setBackgroundResource(R.drawable.phome_money);
                mBtCustum.setBackgroundResource(R.drawable.phome_money);
                mBtGo.setText("￥"+mBt200.getText().toString()+"充值");
                jiage =mBt200.getText().toString();
                jiageXS ="194.00";
                break;
            case R.id.mBt300:
                mBt30.setBackgroundResource(R.drawable.phome_money);
                mBt50.setBackgroundResource(R.drawable.phome_money);
                mBt100.setBackgroundResource(R.drawable.phome_money);
                mBt200.setBackgroundResource(R.drawable.phome_money);
                mBt300.setBackgroundResource(R.mipmap.ic_xuanzhong1);
                mBt500.setBackgroundResource(R.drawable.phome_money);
                mBtCustum.setBackgroundResource(R.drawable.phome_money);
                mBtGo.setText("￥"+mBt300.getText().toString()+"充值");
                jiage =mBt300.getText().toString();
                jiageXS ="291.00";
                break;
            case R.id.mBt500:
                mBt30.setBackgroundResource(R.drawable.phome_money);
                mBt50.setBackgroundResource(R.drawable.phome_money);
                mBt100.setBackgroundResource(R.drawable.phome_money);
                mBt200.setBackgroundResource(R.drawable.phome_money);
                mBt300.setBackgroundResource(R.drawable.phome_money);
                mBt500.setBackgroundResource(R.mipmap.ic_xuanzhong1);
                mBtCustum.setBackgroundResource(R.drawable.phome_money);
                mBtGo.setText("￥"+mBt500.getText().toString()+"充值");
                jiage =mBt500.getText().toString();
                jiageXS ="488.00";
                break;
            case R.id.mBtCustum:
                mBt30.setBackgroundResource(R.drawable.phome_money);
                mBt50.setBackgroundResource(R.drawable.phome_money);
                mBt100.setBackgroundResource(R.drawable.phome_money);
                mBt200.setBackgroundResource(R.drawable.phome_money);
                mBt300.setBackgroundResource(R.drawable.phome_money);
                mBt500.setBackgroundResource(R.drawable.phome_money);
                // Only changes the look and the hint; jiage and jiageXS keep the last preset until
                // text is typed, so tapping here and going straight on pays for that earlier
                // preset.
                mBtCustum.setBackgroundResource(R.mipmap.ic_xuanzhong1);
                mBtCustum.setHint("10到500的整数");
                break;
            case R.id.mBtGo:
                // The popup is built once and reused, and getBalance runs only at that first
                // creation, so the balance line is not refreshed on later opens.
                if (popPayWindow == null) {
                    popPayWindow = PopFactory.getPopPayWindow(this);
                    popPayWindow.setPayTypeCallBack(this);
                    getBalance();
                }
                // Refreshed on every show so the popup always reflects the latest choice.
                popPayWindow.getTv_czje().setText("￥"+jiageXS);
                popPayWindow.show(mBtGo);
                break;
        }
    }

    private PopPayWindow popPayWindow;
    String phone;
    /**
     * Stays 0 until the popup reports a choice; 0 maps to the balance method below.
     */
    int payType;
    /**
     * Filled from the pay-form response and forwarded to the result screen.
     */
    private String give_point = "";
    private String jiage = "30";
    private String jiageXS = "29.10";

    @Override
    public void callBackPayType(int payType) {
        // Must be stored before the chain starts, because getpPayMoneyForm reads it only after the
        // order request has returned.
        this.payType = payType;
        getOrderId();

    }

    /**
     * 获取个人信息:余额
     */
    private void getBalance() {
        RequestParams params = new RequestParams();
        // Sends no parameters; a failed request is ignored, leaving the balance line as the popup
        // built it.
        HttpUtils.post("https://api.paycenter.example//app.php?c=User&a=balanceMsg", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    int code = object.optInt("code");
                    object.optString("msg");
                    // Data is read before the code is checked, so a response without a data object
                    // throws, is logged, and leaves the label unchanged.
                    JSONObject data = object.getJSONObject("data");
                    if (code == 0) {
                        // Kept in a static field, so the value outlives this screen and is visible
                        // app-wide.
                        Constants.pay_methods = data.getString("pay_methods");
                        String balanceHtml = "<font color='#333333' size='14'>余额 </font><font color='#999999' size='12'>(剩余余额:" +
                                data.getString("balance") +
                                "元)</font>";
                        // Guards against the popup being absent when this asynchronous reply
                        // arrives.
                        if (popPayWindow != null) {
                            popPayWindow.getmTvYuE().setText(Html.fromHtml(balanceHtml));
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /***
     * 充值中心获取order_id
     */
    private void getOrderId() {
        RequestParams params = new RequestParams();
        // Reads the phone box at call time; money is jiage, not the displayed jiageXS.
        params.put("phone", getTextEditValue(mEtPhone));
        params.put("money", jiage);
        HttpUtils.post("https://api.paycenter.example/app.php/recharge/index", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog opens here and closes in onFinish, which runs after both
                // success and failure.
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.d("<-------", "post请求响应:------->" + responseString);
                try {
                    JSONObject object = new JSONObject(responseString);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    // Only code 0 continues the chain with the new order id; any other code shows
                    // the server message, and a malformed reply is only logged.
                    if (code == 0) {
                        JSONObject data = object.getJSONObject("data");
                        final String orderId = data.getString("order_id");

                        getpPayMoneyForm(orderId);

                    } else {
                        showToast(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /*** 获取支付参数
     * @param orderId 订单号
     */
    private void getpPayMoneyForm(final String orderId) {
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);

        // 1 maps to alipay and 2 to wxpay; any other value, including the default 0, asks for a
        // balance payment.
        if (payType == 1) {
            params.put("pay_method", "alipay");
        } else if (payType == 2) {
            params.put("pay_method", "wxpay");
        } else {
            params.put("pay_method", "balance");
        }
        HttpUtils.post("https://api.paycenter.example/app.php/Order/getPayForm", params, new TextHttpResponseHandler() {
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
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.d("<-------", "post请求响应:------->" + responseString);
                try {
                    JSONObject object = new JSONObject(responseString);
                    Log.d("alipaygo", responseString);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    if (code == 0) {
                        JSONObject data = object.getJSONObject("data");
                        // Read before branching, so a reply without give_point throws here and no
                        // payment of any kind starts.
                        give_point = data.getString("give_point"); //赠送积分

                        // The branch is picked by searching the whole reply text. "alipay_sdk" is
                        // checked first, then "Sign=WXPay", and any other code-0 reply counts as a
                        // completed purchase.
                        if (responseString.contains("alipay_sdk")) {
                            //调用支付宝客户端
                            payZFB(object.getJSONObject("data").getString("pay_parameters")); //重点//支付宝
                        } else if (responseString.contains("Sign=WXPay")) {
                            payWX(object.getJSONObject("data").getString("pay_parameters")); //重点//微信
                        } else {
                            showToast("购买成功");
                            // The result screen gets the displayed amount, the order id and the
                            // points. Finishing this screen keeps it out of the back stack.
                            Intent intent = new Intent(getBaseContext(), PayResultActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("money", jiageXS);
                            bundle.putString("order_num", orderId);
                            bundle.putString("give_point", give_point);
                            if (bundle != null) {
                                intent.putExtras(bundle);
                            }
                            startActivity(intent);
                            finish();

                        }
                    } else {
                        showToast(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 微信支付方法
     */
    private void payWX(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // Fields are copied from the pay_parameters JSON. If a key is missing, copying
                // stops there, the error is logged, and the partly filled request is still sent.
                PayReq request = new PayReq();
                try {
                    JSONObject object = new JSONObject(payInfo);
                    request.appId = object.getString("appid");
                    request.partnerId = object.getString("partnerid");
                    request.prepayId = object.getString("prepayid");
                    request.packageValue = object.getString("package");
                    request.nonceStr = object.getString("noncestr");
                    request.timeStamp = object.getString("timestamp");
                    request.sign = object.getString("sign");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                CaiNiaoApplication.api.sendReq(request);
            }
        };
        // 开启一个新线程，在新线程中调用微信的支付接口。
        Thread payThread = new Thread(payRunnable);
        // The request is built and sent off the main thread.
        payThread.start();
    }


    /***********************************************************
     * 支付宝
     */
    /**
     * 异步进行支付操作
     */
    private void payZFB(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ActivityPhoneSecharge.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);
                // payV2 blocks until the Alipay flow ends, which is why it runs on a worker
                // thread. Its result map is passed back as a message with what 1.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                zfbHandle.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 获取支付结果Handler
     */
    private Handler zfbHandle = new Handler() {
        // Created in a field initializer, so it is bound to the thread that builds the activity,
        // and its toasts and navigation run there. It handles every message without checking what.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.serializeNulls();
                Gson gson = gsonBuilder.create();
                // Gson turns the result Map into JSON text so org.json can read its keys;
                // serializeNulls keeps null-valued keys instead of dropping them.
                JSONObject jsonObject = new JSONObject(gson.toJson(msg.obj));
                showToast(jsonObject.getString("memo"));
                // getInt also parses numeric strings, so a resultStatus of "9000" counts as
                // success, posts pay_success on the EventBus and closes the screen.
                if (jsonObject.getInt("resultStatus") == 9000) {
                    //支付成功
                    EventBus.getDefault().post(new MessageEvent("pay_success"));
                    finish();
                } else {
                    //支付失败
                    showToast("支付失败！");
                    // finish only schedules the close, so the lines below still run and open
                    // MyShopMallOrderActivity with type "0".
                    finish();
                    Bundle b = new Bundle();
                    b.putString("type", "0");
                    openActivity(MyShopMallOrderActivity.class, b);
                }
            } catch (JSONException e) {
                // Reached when memo or resultStatus is missing from the result.
                showToast("支付发生错误");
            }
        }
    };
}
