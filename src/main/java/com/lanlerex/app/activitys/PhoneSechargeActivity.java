/*
 * Phone top-up screen: the user picks one of six preset amounts from a three-column grid or types
 * a custom amount, then pays with the method chosen in a PopPayWindow. Picking an amount updates
 * two shared fields: jiage is sent as the order money, and jiageXS is shown on the button and in
 * the popup. Paying runs a fixed chain. callBackPayType stores payType, getOrderId creates an
 * order for the number in mEtPhone, and getpPayMoneyForm asks for a pay form for that order. The
 * reply then either hands parameters to the Alipay or WeChat SDK or, for balance payment, opens
 * PayResultActivity directly. Alipay results come back through zfbHandle on the main thread.
 */
package com.lanlerex.app.activitys;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.lanlerex.app.CaiNiaoApplication;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.MyShopMallOrderActivity;
import com.lanlerex.app.activity.PayResultActivity;
import com.lanlerex.app.adapterL.QuickAdapter;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.MessageEvent;
import com.lanlerex.app.bean.PhoneDataBean;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.config.Constants;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.widget.pop.PopFactory;
import com.lanlerex.app.widget.pop.PopPayWindow;

import cz.msebera.android.httpclient.Header;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneSechargeActivity extends BaseActivity implements View.OnClickListener, PopPayWindow.PayTypeCallBack {
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mRlBreak)
    RelativeLayout mRlBreak;
    @BindView(R.id.mEtPhone)
    EditText mEtPhone;
    @BindView(R.id.mBtGo)
    Button mBtGo;
    @BindView(R.id.recycle_list)
    RecyclerView recycle_list;
    @BindView(R.id.mBtCustum)
    EditText mBtCustum;
    @BindView(R.id.ly_srk_fz)
    LinearLayout ly_srk_fz;


    String phone;
    /**
     * Fixed-size list built by Arrays.asList: items are never added or removed, and only their
     * selected flag changes, through setListTrue.
     */
    List<PhoneDataBean> phoneDataBeanList;

    private QuickAdapter quickAdapter;
    /**
     * Created on the first mBtGo click and reused after that, so getBalance runs once per activity
     * instance.
     */
    private PopPayWindow popPayWindow;

    /**
     * Set by callBackPayType and read later in getpPayMoneyForm: 1 sends alipay, 2 sends wxpay,
     * and any other value sends balance.
     */
    int payType;
    /**
     * Filled from the pay form reply and passed to PayResultActivity when the payment completes by
     * balance.
     */
    private String give_point = "";
    /**
     * Amount sent as money in getOrderId; starts at 30 and is overwritten by a preset click or by
     * typed text.
     */
    private String jiage = "30";
    /**
     * Amount shown on mBtGo and in the pay popup. In the typed path it equals jiage; for a preset
     * it takes the item's getYj while jiage takes getDj.
     */
    private String jiageXS = "29.10";

    /**
     * Attached to the item-level EditText of any list item whose isEt() is true, so typing there
     * updates both amounts and the button label the same way the standalone custom field does.
     */
    private TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Text is stored as typed, with no parsing, so clearing the field leaves both amounts
            // as empty strings.
            jiage = editable.toString();
            jiageXS = editable.toString();
            mBtGo.setText("￥" + editable.toString() + "元充值");
        }
    };

    @Override
    protected void initUI() {
        // The layout must be set before ButterKnife.bind, which looks up the @BindView ids in it.
        setContentView(R.layout.activity_phone_secharge_other);
        ButterKnife.bind(this);
        // Six presets are fixed here. Their order is the grid order, and the ids "1" to "6" are
        // what setListTrue compares to decide which item stays selected.
        phoneDataBeanList = Arrays.asList(
                new PhoneDataBean("1", "29.10", "30", "", false, true),
                new PhoneDataBean("2", "48.50", "50", "", false, false),
                new PhoneDataBean("3", "97.00", "100", "", false, false),
                new PhoneDataBean("4", "194.00", "200", "", false, false),
                new PhoneDataBean("5", "291.00", "300", "", false, false),
                new PhoneDataBean("6", "488.00", "500", "", false, false)
        );
        // Three columns give two rows of three presets. Nested scrolling is off so the grid does
        // not scroll separately inside the page.
        recycle_list.setLayoutManager(new GridLayoutManager(this, 3));
        recycle_list.setNestedScrollingEnabled(false);
        quickAdapter = new QuickAdapter<PhoneDataBean>(R.layout.item_phone_cz, phoneDataBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, final PhoneDataBean item) {
                View ly_main = helper.getView(R.id.ly_main);
                if (item.isSeled()) {
                    ly_main.setSelected(true);
                } else {
                    ly_main.setSelected(false);
                }
                helper.setText(R.id.tv_desc, item.getDj() + "元");
                TextView tv_desc = helper.getView(R.id.tv_desc);
                // tv_desc shows getDj with a strike-through, next to the getYj amount written into
                // the item's EditText below.
                tv_desc.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // The item's own EditText, which shadows the activity field of the same name. It
                // displays the amount for presets and accepts input only when isEt() is true.
                EditText mBtCustum = helper.getView(R.id.mBtCustum);
                // Editable item: it takes focus and typing, and ly_main's click listener is
                // cleared so tapping the container selects no preset amount.
                if (item.isEt()) {
                    mBtCustum.setHint(item.getHintText());
                    mBtCustum.addTextChangedListener(priceWatcher);
                    mBtCustum.setFocusableInTouchMode(true);
                    mBtCustum.setFocusable(true);
                    mBtCustum.setClickable(true);
                    ly_main.setOnClickListener(null);
                    tv_desc.setVisibility(View.GONE);
                } else {
                    tv_desc.setVisibility(View.VISIBLE);
                    mBtCustum.setFocusableInTouchMode(false);
                    mBtCustum.setFocusable(false);
                    mBtCustum.removeTextChangedListener(priceWatcher);
                    mBtCustum.setText(item.getYj() + "元");
                    // Both the EditText and its container select the item, because a non-focusable
                    // EditText still receives clicks. Either tap sets the two amounts, relabels
                    // mBtGo and highlights only this item.
                    mBtCustum.setOnClickListener((v) -> {
                        mBtGo.setText("￥" + item.getYj() + "元充值");
                        jiageXS = item.getYj();
                        jiage = item.getDj();
                        setListTrue(item);

                    });
                    ly_main.setOnClickListener((v) -> {
                        mBtGo.setText("￥" + item.getYj() + "元充值");
                        jiageXS = item.getYj();
                        jiage = item.getDj();
                        setListTrue(item);
                    });
                }
            }
        };
        recycle_list.setAdapter(quickAdapter);
        // Focusing the standalone custom field highlights its frame and clears every preset's
        // selection, so only one kind of amount appears chosen at a time.
        mBtCustum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    ly_srk_fz.setSelected(true);
                    setListTrue();
                } else {
                    ly_srk_fz.setSelected(false);
                }
            }
        });
        mBtCustum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typed text replaces both amounts. A later preset tap overrides them, and typing
                // again takes over once more.
                jiage = editable.toString();
                jiageXS = editable.toString();
                mBtGo.setText("￥" + editable.toString() + "元充值");
            }
        });
    }

    @Override
    protected void initData() {
        mTvTitle.setText("手机充值");
    }

    @Override
    protected void initListener() {
        // The field starts with the stored number; the order goes to the number in the field.
        phone = SPUtils.getStringData(this, "phone", "");
        mEtPhone.setText(phone);
        // The button label shows the default jiageXS until a preset or a typed amount changes it.
        mBtGo.setText("￥" + jiageXS + "元充值");
        mRlBreak.setOnClickListener(this);
        mBtGo.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mBtGo:
                // The first click builds the popup, registers this activity as its PayTypeCallBack
                // and fetches the balance. Later clicks only refresh the amount and show the popup
                // again.
                if (popPayWindow == null) {
                    popPayWindow = PopFactory.getPopPayWindow(this);
                    popPayWindow.setPayTypeCallBack(this);
                    getBalance();
                }
                popPayWindow.getTv_czje().setText("￥" + jiageXS);
                popPayWindow.show(mBtGo);
                break;
            case R.id.mRlBreak:
                finish();
                break;
        }
    }

    @Override
    public void callBackPayType(int payType) {
        // payType is kept for getpPayMoneyForm, which runs after the order request returns.
        this.payType = payType;
        getOrderId();
    }


    /**
     * Marks the chosen item and clears the flag on every item whose id differs, then redraws the
     * whole grid. Example: tapping id "3" leaves only item 3 selected.
     */
    private void setListTrue(PhoneDataBean phoneDataBean) {
        phoneDataBean.setSeled(true);
        for (int i = 0; i < phoneDataBeanList.size(); i++) {
            if (!phoneDataBean.getId().equals(phoneDataBeanList.get(i).getId())) {
                phoneDataBeanList.get(i).setSeled(false);
            }
        }
        quickAdapter.notifyDataSetChanged();
    }

    /**
     * Clears every item's selection; used when the standalone custom field gains focus.
     */
    private void setListTrue() {
        for (int i = 0; i < phoneDataBeanList.size(); i++) {
            phoneDataBeanList.get(i).setSeled(false);
        }
        quickAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches balance info. On code 0 it stores pay_methods in Constants and writes a two-tone
     * label with the remaining balance into the popup; other codes and request failures leave the
     * popup unchanged.
     */
    private void getBalance() {
        RequestParams params = new RequestParams();


        HttpUtils.post("https://api.shop.example//app.php?c=User&a=balanceMsg", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    // getJSONObject throws if data is absent; the exception lands in the catch, so
                    // nothing is updated even when code is 0.
                    JSONObject object = jsonObject.getJSONObject("data");
                    if (code == 0) {
                        Constants.pay_methods = object.getString("pay_methods");

                        Spanned text2 = Html.fromHtml("<font color='#333333' size='14'>" + "余额 " + "</font>"
                                + "<font color='#999999' size='12'>" + "(剩余余额:" + object.getString("balance") + "元)</font>");
                        if (popPayWindow != null) {
                            popPayWindow.getmTvYuE().setText(text2);
                        }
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

    private void getOrderId() {
        RequestParams params = new RequestParams();
        // The phone number is read from the field at request time, so edits to the prefilled
        // number are honoured.
        params.put("phone", getTextEditValue(mEtPhone));
        params.put("money", jiage);


        HttpUtils.post("https://api.shop.example/app.php/recharge/index", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // showLoadingDialog pairs with closeLoadingDialog in onFinish, which runs after
                // both success and failure.
                showLoadingDialog();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.d("<-------", "post请求响应:------->" + responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    if (code == 0) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        // On code 0 the returned order_id goes straight into the pay form request;
                        // any other code shows the server message and stops the chain.
                        getpPayMoneyForm(object.getString("order_id"));
                    } else {
                        showToast(msg);
                        return;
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

    /**
     * Requests the payment form for order_id, with the method taken from payType. Example: payType
     * 2 sends pay_method wxpay.
     */
    private void getpPayMoneyForm(String order_id) {
        RequestParams params = new RequestParams();
        params.put("order_id", order_id);
        if (payType == 1) {
            params.put("pay_method", "alipay");
        } else if (payType == 2) {
            params.put("pay_method", "wxpay");
        } else {
            params.put("pay_method", "balance");
        }

        HttpUtils.post("https://api.shop.example/app.php/Order/getPayForm", params, new TextHttpResponseHandler() {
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
                Log.d("<-------", "post请求响应:------->" + responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    Log.d("alipaygo", responseString);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");

                    if (code == 0) {

                        JSONObject object = jsonObject.getJSONObject("data");
                        // give_point is read before branching, so it is already set if the balance
                        // path forwards it to PayResultActivity.
                        give_point = object.getString("give_point");
                        // The branch is chosen by searching the raw response text, not a field. A
                        // reply containing alipay_sdk goes to the Alipay SDK, one containing
                        // Sign=WXPay goes to WeChat, and anything else is treated as a completed
                        // balance payment.
                        if (responseString.contains("alipay_sdk")) {
                            payZFB(jsonObject.getJSONObject("data").getString("pay_parameters"));
                        } else if (responseString.contains("Sign=WXPay")) {
                            payWX(jsonObject.getJSONObject("data").getString("pay_parameters"));
                        } else {
                            showToast("购买成功");

                            // Balance payment needs no SDK step. The result screen gets the shown
                            // amount, the order id and give_point, and this screen closes.
                            Intent intent = new Intent(PhoneSechargeActivity.this.getBaseContext(),
                                    PayResultActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("money", jiageXS);
                            bundle.putString("order_num", order_id);
                            bundle.putString("give_point", give_point);
                            if (bundle != null) {
                                intent.putExtras(bundle);
                            }
                            PhoneSechargeActivity.this.startActivity(intent);
                            PhoneSechargeActivity.this.finish();
                        }


                    } else {
                        showToast(msg);
                        return;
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


    /**
     * Created on the activity's thread, so its messages from the payment thread are handled on the
     * main thread, where toasts and finish are allowed.
     */
    private Handler zfbHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Object payResult = msg.obj;
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.serializeNulls();
            Gson gson = gsonBuilder.create();
            // The SDK's result map is turned into JSON with Gson and parsed again, so memo and
            // resultStatus can be read by key. A missing key leads to the error toast.
            String strContent = gson.toJson(payResult);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(strContent);
                showToast(jsonObject.getString("memo"));
                int resultStatus = jsonObject.getInt("resultStatus");
                // Only status 9000 posts the pay_success event and closes the screen. Any other
                // status closes it and opens MyShopMallOrderActivity with type "0".
                if (resultStatus == 9000) {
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

    /**
     * payV2 blocks until the payment flow returns, so it runs on a new thread and passes its
     * result map to zfbHandle as message 1.
     */
    private void payZFB(final String payParameters) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PhoneSechargeActivity.this);
                Map<String, String> result = alipay.payV2(payParameters, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                zfbHandle.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the seven signed fields from pay_parameters into a PayReq and sends it through the
     * shared api held by CaiNiaoApplication, all on a background thread.
     */
    private void payWX(final String payParameters) {
        final PayReq request = new PayReq();
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject(payParameters);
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
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
