/*
 * Drives the order-confirmation screen. It takes grouped cart rows from the launching Intent and
 * totals their price, postage and deductible points. It also loads the default shipping address,
 * the point balance and the wallet balance from the server. Tapping pay creates an order, either
 * from cart rows or directly for a single row without a cart id, and stores its id in order_num.
 * It then requests a payment form for the chosen method, whose content decides whether the Alipay
 * SDK or the WeChat SDK is invoked on a background thread, or whether the order already counts as
 * paid from balance. Paid orders end at PayResultActivity; the Alipay path reaches it through an
 * EventBus "pay_success" event that this screen subscribes to.
 */
package com.lanlerex.app.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.lanlerex.app.CaiNiaoApplication;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.AddressActivity;
import com.lanlerex.app.activity.CustomDialog;
import com.lanlerex.app.activity.MyShopMallOrderActivity;
import com.lanlerex.app.activity.PayResultActivity;
import com.lanlerex.app.adapterL.OrderItemAdapterList;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.AddressBean;
import com.lanlerex.app.bean.GoodsDetailBean;
import com.lanlerex.app.bean.MessageEvent;
import com.lanlerex.app.bean.OrdreShoppingCarBean;
import com.lanlerex.app.bean.ShopCarBean;
import com.lanlerex.app.config.Constants;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.utils.CheckUtils;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderConfirmActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rb_pay_zfb)
    CheckBox rbPayZfb;
    /**
     * Read by exit(), which asks for confirmation only when this is false and an order id exists.
     */
    private boolean hasPay = false;
    @BindView(R.id.rb_pay_wx)
    CheckBox rbPayWX;
    /**
     * Id of the order created on the server, where empty means no order yet. While it is
     * non-empty, the pay button reuses it instead of creating another order. It is reset to empty
     * after a completed balance or Alipay payment.
     */
    private String order_num = "";
    private String allPrice = "";
    /**
     * Filled from the pay-form response and forwarded to PayResultActivity.
     */
    private String give_point = "";
    /**
     * Backs the adapter as a copy of tempbuyCarBeans. Each group holds ShopCarBean rows.
     */
    private List<OrdreShoppingCarBean> buyCarBeans;
    private List<OrdreShoppingCarBean> tempbuyCarBeans;
    /**
     * point is the user's point balance and point_value the money per point, both filled by
     * getPointMsg as raw strings.
     */
    private String point = null;
    private String point_value = null;
    private String pay_methods = "";
    /**
     * Starts as the sum of deduction_point times quantity over all rows. getPointMsg may then
     * lower it to the user's balance, and this value is sent as deduction_point when the points
     * box is checked.
     */
    private Float totle_point = Float.valueOf(0f);
    /**
     * Money the usable points are worth. It is subtracted from the shown total while the points
     * box is checked and stays 0 until getPointMsg succeeds.
     */
    private Float point_price = Float.valueOf(0f);
    /**
     * Sum of unit price times quantity, where a price string containing "-" counts as 0.
     */
    private Float price = Float.valueOf(0f);
    private Float old_price = Float.valueOf(0f);

    /**
     * Sum of each row's postage, added once per row and not multiplied by quantity.
     */
    private Float yunfei = Float.valueOf(0f);
    private AddressBean addressBean;

    @BindView(R.id.txt_react_money)
    TextView txtReactMoney;
    @BindView(R.id.order_recy_main)
    RecyclerView orderRecyMain;
    OrderItemAdapterList orderItemAdapter;
    @BindView(R.id.addr_name)
    TextView addr_name;
    @BindView(R.id.addr_phone)
    TextView addr_phone;
    @BindView(R.id.addr_detail)
    TextView addr_detail;
    @BindView(R.id.rb_pay_ye)
    CheckBox rbPayYe;
    @BindView(R.id.mTvYuE)
    TextView mTvYuE;
    @BindView(R.id.rb_is_jf)
    CheckBox rb_is_jf;
    /**
     * Two-decimal money format, e.g. 30 becomes "30.00".
     */
    DecimalFormat format = new DecimalFormat("0.00");
    @BindView(R.id.tv_mr)
    TextView tv_mr;
    @BindView(R.id.txt_open)
    TextView txtOpen;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("确认订单");

        // Only checkboxes for methods named in the global list are shown. getBalance later
        // refreshes the list from the server and repeats this step.
        pay_methods = Constants.pay_methods;
        if (pay_methods.contains("alipay"))
            rbPayZfb.setVisibility(View.VISIBLE);
        if (pay_methods.contains("wxpay"))
            rbPayWX.setVisibility(View.VISIBLE);
        if (pay_methods.contains("balance"))
            rbPayYe.setVisibility(View.VISIBLE);


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Registered so Event() receives pay_success; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initData() {
        buyCarBeans = new ArrayList<>();

        // The launching Intent must carry this list under "buyCarBean"; it is read without a null
        // check.
        tempbuyCarBeans = (List<OrdreShoppingCarBean>) getIntent().getExtras().get("buyCarBean");
        txtOpen.setTag("0");
        txtOpen.setText("共" + 0 + "件");

        // Vertical scrolling is turned off on the list's own layout manager, so the list does not
        // scroll by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderRecyMain.setLayoutManager(linearLayoutManager);

        buyCarBeans.clear();
        buyCarBeans.addAll(tempbuyCarBeans);
        orderRecyMain.setNestedScrollingEnabled(false);
        orderRecyMain.setHasFixedSize(true);
        orderRecyMain.setFocusable(false);
        orderItemAdapter = new OrderItemAdapterList(this, R.layout.order_item, buyCarBeans);
        orderRecyMain.setAdapter(orderItemAdapter);

        // Totals across every row of every group. Example: one row with price "12.50", goods_num
        // "2", postage "5" and deduction_point "100" gives price 25, yunfei 5, totle_point 200 and
        // a shown total of 30.00.
        for (int j = 0; j < tempbuyCarBeans.size(); j++) {
            List<ShopCarBean> buyCarBeansList = tempbuyCarBeans.get(j).getBuyCarBeansList();

            for (int i = 0; i <buyCarBeansList.size(); i++) {
                ShopCarBean shopCarBean = buyCarBeansList.get(i);

                price = price + Float.valueOf(shopCarBean.getPrice().contains("-") ? "0" : shopCarBean.getPrice()) * Float.valueOf(shopCarBean.getGoods_num());
                old_price = old_price+Float.valueOf(shopCarBean.getPrice().contains("-") ? "0" : shopCarBean.getPrice()) * Float.valueOf(shopCarBean.getGoods_num());
                // Rows without postage add nothing.
                if (shopCarBean.getPostage() != null && !"".equals(shopCarBean.getPostage()))
                    yunfei =yunfei + Float.valueOf(TextUtils.isEmpty(shopCarBean.getPostage()) ? "0" : shopCarBean.getPostage());

                totle_point = totle_point + Float.valueOf(TextUtils.isEmpty(shopCarBean.getDeduction_point())?"0":shopCarBean.getDeduction_point())* Float.valueOf(shopCarBean.getGoods_num());
            }
        }
        // The starting total leaves points out; the points checkbox listener adjusts it.
        txtReactMoney.setText(format.format(price+yunfei));

        // Both requests are asynchronous. getPointMsg relies on totle_point, which the loop above
        // has already summed.
        getList();
        getPointMsg();
    }



    @Override
    protected void initListener() {
        // The three payment checkboxes act as one radio group: checking one unchecks the other
        // two. Unchecking is still allowed, so none may be checked, and in that case
        // getpPayMoneyForm sends balance.
        rbPayZfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    rbPayWX.setChecked(false);
                    rbPayYe.setChecked(false);
                }
            }
        });
        rbPayWX.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    rbPayZfb.setChecked(false);
                    rbPayYe.setChecked(false);

                }
            }
        });

        rbPayYe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    rbPayWX.setChecked(false);
                    rbPayZfb.setChecked(false);
                }
            }
        });
        // Toggling points swaps the shown total between price plus postage and that sum minus
        // point_price, e.g. 30 - 3 = 27.00. This text is later passed to PayResultActivity as the
        // money.
        rb_is_jf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    txtReactMoney.setText(format.format(price+yunfei-point_price));
                }else {
                    txtReactMoney.setText(format.format(price+yunfei));

                }
            }
        });
    }


    @OnClick({R.id.txt_address, R.id.tv_left, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Request code 1 is matched in onActivityResult to receive the chosen address.
            case R.id.txt_address: {
                Intent addressIntent = new Intent(OrderConfirmActivity.this, AddressActivity.class);
                addressIntent.putExtra("type", "2");
                startActivityForResult(addressIntent, 1);
                break;
            }
            case R.id.btn_pay: {
                // No order is created without an address, which comes from getList's default entry
                // or from the picker.
                if (addressBean==null){
                    showToast("请选择收货地址");
                    return;
                }
                // A single row with a null cart id is treated as a direct purchase and ordered
                // through getOrderId; every other case goes through the cart endpoint. In both
                // branches an existing order_num skips order creation and only asks for a new
                // payment form, so tapping again does not create a second order.
                if (tempbuyCarBeans.size()==1 && tempbuyCarBeans.get(0).getBuyCarBeansList().size()==1 && tempbuyCarBeans.get(0).getBuyCarBeansList().get(0).getId()==null){
                    if (!"".equals(order_num)) {
                        getpPayMoneyForm(order_num);
                    } else {
                        getOrderId();
                    }
                }else if (!"".equals(order_num)) {
                    getpPayMoneyForm(order_num);
                }else {
                    getOrderFromCar();
                }
                break;
            }
            case R.id.tv_left: {
                exit();
                break;
            }

        }
    }

    /**
     * Creates one order from all cart rows. goodslist is a JSON array string with one
     * {"shopcart_id", "num"} entry per row across every group. On code 0 it saves order_id and
     * allprice and goes straight on to getpPayMoneyForm; any other code shows the server message.
     */
    private void getOrderFromCar() {
        RequestParams params = new RequestParams();
        params.put("address_id", addressBean.id);
        params.put("remark", "");
        // Points are spent only when the box is checked, and the amount is the possibly capped
        // totle_point.
        params.put("deduction_point", rb_is_jf.isChecked() ? totle_point : 0);
        JSONArray jsonArray = new JSONArray();

        for (int i = 0; i < tempbuyCarBeans.size(); i++) {
            for (int j = 0; j < tempbuyCarBeans.get(i).getBuyCarBeansList().size(); j++) {
                JSONObject jsonObject =         new JSONObject();
                try {
                    jsonObject.put("shopcart_id", tempbuyCarBeans.get(i).getBuyCarBeansList().get(j).getId());
                    jsonObject.put("num", tempbuyCarBeans.get(i).getBuyCarBeansList().get(j).getGoods_num());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        params.put("goodslist", jsonArray.toString());

        HttpUtils.post("https://api.shop.example//app.php?c=Order&a=orderByShopcart", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog opens on start and closes in onFinish, which runs after both
                // success and failure.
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

                    JSONObject object = new JSONObject(responseString);
                    int status = object.optInt("code");
                    String msg = object.optString("msg");
                    if (status == 0) {
                        // Storing order_num before requesting the form lets a later tap reuse this
                        // order.
                        order_num = object.getJSONObject("data").getString("order_id");
                        allPrice = object.getJSONObject("data").getString("allprice");
                        getpPayMoneyForm(object.getJSONObject("data").getString("order_id"));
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
     * Reads the user's point balance and per-point value and fills the points checkbox. The usable
     * points are the smaller of the balance and totle_point. Example: balance 300, value 0.01 and
     * totle_point 500 give point_price 3.00 and totle_point 300; with a balance of 800,
     * totle_point stays 500 and point_price is 5.00.
     */
    private void getPointMsg() {

        HttpUtils.post("https://api.shop.example//app.php?c=User&a=pointMsg", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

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

                    JSONObject object = new JSONObject(responseString);
                    int status = object.optInt("code");
                    String msg = object.optString("msg");
                    if (status == 0) {
                        point = object.getJSONObject("data").getString("point");
                        point_value = object.getJSONObject("data").getString("point_value");

                        // On this branch totle_point is lowered to the balance, so the order
                        // requests send no more points than the user holds.
                        if (Float.parseFloat(point)<=totle_point){
                            point_price = Float.parseFloat(point_value)*Float.parseFloat(point);
                            // "%.0f" shows the points as a whole number, e.g. 300.0 becomes 300.
                            rb_is_jf.setText("可用" + String.format("%.0f",Float.parseFloat(point)) + "积分抵用" + format.format(Float.parseFloat(point_value)*Float.parseFloat(point)) + "元");
                            totle_point = Float.parseFloat(point);
                        }else {
                            point_price = Float.parseFloat(point_value)*totle_point;
                            rb_is_jf.setText("可用" + String.format("%.0f",totle_point) + "积分抵用" + format.format(Float.parseFloat(point_value+"")*totle_point) + "元");
                        }

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Direct-purchase order built from the first row of the first group only, sending goods id,
     * quantity and the chosen SKU attributes. goods_sku is a JSON array of {attribute_id, value}
     * pairs, or an empty array when the row has no SKU list. The success path matches
     * getOrderFromCar.
     */
    private void getOrderId() {
        ShopCarBean bean = tempbuyCarBeans.get(0).getBuyCarBeansList().get(0);

        final RequestParams params = new RequestParams();
        params.put("goods_id", bean.getGoods_id());
        params.put("address_id", addressBean.id);
        params.put("num", bean.getGoods_num());
        params.put("remark", "");

        JSONArray jsonArray = new JSONArray();
        params.put("deduction_point", rb_is_jf.isChecked() ? totle_point : 0);

        List<GoodsDetailBean.SkuArr> arr = bean.getSku_arr();
        if (!CheckUtils.isEmpty(arr)){
            for (int i = 0; i < arr.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("attribute_id", arr.get(i).attribute_id);
                    jsonObject.put("value", arr.get(i).value);
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        params.put("deduction_point", rb_is_jf.isChecked() ? totle_point : 0);
        params.put("goods_sku", jsonArray.toString());
        HttpUtils.post("https://api.shop.example//app.php?c=Order&a=order", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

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

                    JSONObject object = new JSONObject(responseString);
                    int status = object.optInt("code");
                    String msg = object.optString("msg");
                    if (status == 0) {
                        order_num = object.getJSONObject("data").getString("order_id");
                        allPrice = object.getJSONObject("data").getString("allprice");
                        getpPayMoneyForm(object.getJSONObject("data").getString("order_id"));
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
     * Asks the server for the payment form of an existing order, using the method picked by the
     * checkboxes. The branch is chosen by searching the raw response text rather than a field. An
     * Alipay marker hands pay_parameters to payZFB, a WeChat marker hands it to payWX, and
     * anything else is taken as an already completed payment.
     */
    private void getpPayMoneyForm(String order_num) {
        RequestParams params = new RequestParams();
        params.put("order_id", order_num);
        if (rbPayZfb.isChecked()) {
            params.put("pay_method", "alipay");
        } else if (rbPayWX.isChecked()) {
            params.put("pay_method", "wxpay");
        } else {
            // Reached whenever neither of the other two boxes is checked, including when no box is
            // checked.
            params.put("pay_method", "balance");
        }


        HttpUtils.post("https://api.shop.example//app.php?c=Order&a=getPayForm", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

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

                    JSONObject object = new JSONObject(responseString);

                    Log.d("alipaygo", responseString);

                    int status = object.optInt("code");
                    String msg = object.optString("msg");
                    if (status == 0) {
                        // Read before branching so that both the direct result screen and Event()
                        // can forward it.
                        give_point = object.getJSONObject("data").getString("give_point");
                        if (responseString.contains("alipay_sdk")) {
                            payZFB(object.getJSONObject("data").getString("pay_parameters"));
                        } else if (responseString.contains("Sign=WXPay")) {
                            payWX(object.getJSONObject("data").getString("pay_parameters"));
                        } else {
                            // Balance path: the result screen receives the shown total, the order
                            // id and the points awarded, then this screen closes.
                            showToast("购买成功");
                            Intent intent = new Intent(getBaseContext(), PayResultActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("money", txtReactMoney.getText().toString());
                            bundle.putString("order_num", OrderConfirmActivity.this.order_num);
                            bundle.putString("give_point", give_point);

                            if (bundle != null) {
                                intent.putExtras(bundle);
                            }
                            startActivity(intent);
                            // Cleared only after the id has been copied into the bundle.
                            OrderConfirmActivity.this.order_num = "";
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
     * Refreshes the allowed payment methods and the wallet balance. The method list is written
     * back to the global Constants.pay_methods. All three boxes are hidden and then those named in
     * the list are shown again, so a method missing from the new list disappears. The balance is
     * displayed as HTML-formatted text.
     */
    private void getBalance() {
        HttpUtils.post("https://api.shop.example//app.php?c=User&a=balanceMsg", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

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
                Log.d("<-------", "post请求响应:------->" + responseString);
                try {

                    JSONObject object = new JSONObject(responseString);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    // data is read before code is checked, so a response without data ends in the
                    // JSONException handler.
                    JSONObject data = object.getJSONObject("data");

                    if (code == 0) {
                        Constants.pay_methods = data.getString("pay_methods");
                        pay_methods = Constants.pay_methods;
                        rbPayZfb.setVisibility(View.GONE);
                        rbPayWX.setVisibility(View.GONE);
                        rbPayYe.setVisibility(View.GONE);
                        if (pay_methods.contains("alipay"))
                            rbPayZfb.setVisibility(View.VISIBLE);
                        if (pay_methods.contains("wxpay"))
                            rbPayWX.setVisibility(View.VISIBLE);
                        if (pay_methods.contains("balance"))
                            rbPayYe.setVisibility(View.VISIBLE);

                        String balance = "<font color='#333333' size='14'> </font>"
                                + "<font color='#999999' size='10'>(剩余余额:" + data.getString("balance") + "元)</font>";
                        mTvYuE.setText(Html.fromHtml(balance));
                    }


                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Builds a WeChat PayReq from the pay_parameters JSON (appid, partnerid, prepayid, package,
     * noncestr, timestamp, sign). It sends the request on a new thread through the
     * application-wide api object. No result is handled in this method.
     */
    private void payWX(final String parameters) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                try {
                    JSONObject object = new JSONObject(parameters);
                    req.appId = object.getString("appid");
                    req.partnerId = object.getString("partnerid");
                    req.prepayId = object.getString("prepayid");
                    req.packageValue = object.getString("package");
                    req.nonceStr = object.getString("noncestr");
                    req.timeStamp = object.getString("timestamp");
                    req.sign = object.getString("sign");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                CaiNiaoApplication.api.sendReq(req);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * payV2 blocks until the Alipay flow returns, so it runs on a new thread. Its result map is
     * handed back through zfbHandle.
     */
    private void payZFB(final String parameters) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderConfirmActivity.this);
                Map<String, String> result = alipay.payV2(parameters, true);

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
     * Created with no Looper argument during activity construction, so it handles messages on the
     * main thread and can touch views and call finish(). It converts the result map to JSON with
     * Gson, shows its memo, and treats only resultStatus 9000 as success. Any other status closes
     * this screen and opens the order list with type "0"; msg.what is not checked.
     */
    private Handler zfbHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                GsonBuilder builder = new GsonBuilder();
                // Gson设置
                builder.serializeNulls();

                // JSONObject.getInt also accepts a numeric string, so a resultStatus stored as
                // text still parses.
                JSONObject object = new JSONObject(builder.create().toJson(msg.obj));
                showToast(object.getString("memo"));
                int status = object.getInt("resultStatus");
                if (status == 9000) {
                    // EventBus's default mode delivers synchronously on the posting thread, so
                    // Event() runs and reads order_num before the next line clears it.
                    EventBus.getDefault().post(new MessageEvent("pay_success"));
                    order_num = "";
                    finish();
                } else {
                    showToast("支付失败！");
                    OrderConfirmActivity.this.finish();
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
     * Confirms leaving only when an order exists but is unpaid. The positive button keeps the user
     * on this screen and the negative one closes it. With no order yet the screen closes directly.
     */
    private void exit() {
        if (!hasPay && !"".equals(order_num)) {
            final CustomDialog.Builder builder = new CustomDialog.Builder(OrderConfirmActivity.this);
            builder.setMessage("是否放弃本次付款？");
            builder.setTitle("");
            builder.setPositiveButton("继续付款", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("放弃", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.create().show();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }


    /**
     * Fetches the address list and selects the first entry whose is_default is "Y". If none is
     * marked, addressBean stays null and payment is blocked until an address is picked. Failures
     * are ignored without a message.
     */
    private void getList() {
        HttpUtils.post("https://api.shop.example//app.php?c=ConsigneeAddress&a=getAddressList", new RequestParams(), new TextHttpResponseHandler() {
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
                Log.d("<-------", "post请求响应:------->" + responseString);

                try {

                    JSONObject object = new JSONObject(responseString);
                    int code = object.getInt("code");
                    if (code == 0) {
                        GsonBuilder builder = new GsonBuilder();
// Gson设置
                        builder.serializeNulls();
                        Gson gson = builder.create();

                        JSONArray array = object.getJSONObject("data").getJSONArray("list");
                        for (int i = 0; i < array.length(); i++) {
                            if ("Y".equals(array.getJSONObject(i).getString("is_default"))) {
                                List<AddressBean> addressBeans = new ArrayList<AddressBean>();
                                addressBeans.add(gson.fromJson(array.getJSONObject(i).toString(), AddressBean.class));
                                addressBean = addressBeans.get(0);
                                String phone = addressBean.contact_number + "";
                                // Masks the middle four digits of each 11-digit run, e.g.
                                // 12345678901 becomes 123****8901. Numbers without such a run are
                                // shown unchanged.
                                String mobileNumber = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");

                                addr_name.setText(addressBean.consignee);
                                addr_phone.setText(mobileNumber);
                                addr_detail.setText(addressBean.province + addressBean.city + addressBean.county + addressBean.detail_address);
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onResume() {
        // Runs on every resume, including returns from the address picker or a payment app, so the
        // methods and balance are reloaded each time.
        super.onResume();
        getBalance();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);// 取消订阅
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker's result (request 1) with RESULT_OK is used. The chosen
        // AddressBean replaces the default, and the same phone masking as getList is applied.
        if (resultCode == RESULT_OK && requestCode == 1) {
            addressBean = (AddressBean) data.getExtras().get("address");
            String phone = addressBean.contact_number + "";
            String mobileNumber = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");

            addr_name.setText(addressBean.consignee);
            addr_phone.setText(mobileNumber);
            addr_detail.setText(addressBean.province + addressBean.city + addressBean.county + addressBean.detail_address);

        }

    }

    /**
     * Handles pay_success from any poster, including zfbHandle. It opens the result screen with
     * the shown total, the points awarded and the current order id, then closes this screen.
     */
    @Subscribe
    public void Event(MessageEvent event) {
        if ("pay_success".equals(event.getMessage())) {

            Intent intent = new Intent(getBaseContext(), PayResultActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("money", txtReactMoney.getText().toString());
            bundle.putString("give_point", give_point);
            bundle.putString("order_num", order_num);

            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
            finish();
        }
    }
}
