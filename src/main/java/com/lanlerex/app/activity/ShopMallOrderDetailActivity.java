/*
 * Shows one shop order, passed in as a serialized OrderDetailBean, and offers the actions its
 * status allows. initData fills each text field from the bean and calls setStatus, which turns the
 * numeric status into a label and shows or hides the action buttons. Cancel and confirm-receipt go
 * through ask, a confirmation dialog whose OK button posts the order id through request. A
 * successful cancel closes the screen, and any other success sets the status to 4 and redraws it.
 * The pay, refund and txt_danhao taps open other screens with the bean or its ids.
 */
package com.lanlerex.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lanlerex.app.R;
import com.lanlerex.app.adapterL.MyOrderDetalistLsitAdapter;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.OrderDetailBean;
import com.lanlerex.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城订单详情："OrderDetailBean" 为订单；按状态显示取消、付款、退款、确认收货、填写快递单号。
 */
public class ShopMallOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_cancle)
    TextView txtCancle;
    @BindView(R.id.txt_wuliu)
    TextView txtWuLiu;
    @BindView(R.id.txt_apply_cancle)
    TextView txtApplyCancle;
    @BindView(R.id.txt_danhao)
    TextView txtDanhao;
    @BindView(R.id.txt_pay)
    TextView txtPay;
    @BindView(R.id.txt_ok_shouhuo)
    TextView txtOkShouhuo;
    @BindView(R.id.txt_comment)
    TextView txtComment;
    @BindView(R.id.order_recy)
    RecyclerView orderRecy;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_total_price)
    TextView txtTotalPrice;
    @BindView(R.id.txt_delivery_type)
    TextView txtDeliveryType;
    @BindView(R.id.txt_remark)
    TextView txtRemark;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.txt_order_num)
    TextView txtOrderNum;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.txt_reason)
    TextView txtReason;
    @BindView(R.id.txt_pay_time)
    TextView txtPayTime;
    @BindView(R.id.txt_use_point)
    TextView txtUsePoint;
    @BindView(R.id.txt_back_point)
    TextView txtBackPoint;
    @BindView(R.id.txt_mj_ok)
    TextView txtMjOk;
    @BindView(R.id.is_libao)
    TextView is_libao;

    /**
     * Set once in initData and read by every handler. request changes its status after a
     * successful confirmation.
     */
    private OrderDetailBean bean;

    @OnClick({R.id.tv_left, R.id.txt_cancle, R.id.txt_apply_cancle, R.id.txt_pay, R.id.txt_ok_shouhuo, R.id.txt_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.txt_cancle:
                // The action string is appended after "c=" in the URL, so this call asks for
                // c=Order&a=cancel. Its "cancel" ending also picks the success path in request.
                ask("确定取消该条订单吗？", "立即取消", "Order&a=cancel");
                break;
            case R.id.txt_pay:
                Intent intent = new Intent(this, PayOrderMoneyActivity.class);
                // The amount is goods plus postage, formatted to two decimals. For example,
                // allprice "99.5" and postage "10" give "109.50". A field that is not a number
                // throws NumberFormatException. "order_num" carries the id and "order_num1"
                // carries the order number.
                intent.putExtra("money", String.format("%.2f", Float.valueOf(bean.allprice) + Float.valueOf(bean.postage)));
                intent.putExtra("order_num", bean.id);
                intent.putExtra("order_num1", bean.order_num);
                startActivity(intent);
                break;
            case R.id.txt_apply_cancle:
                // Orders whose is_gift_goods is anything other than "N" open no refund page, even
                // though setStatus may show the button.
                if ("N".equals(bean.is_gift_goods)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderDetailBean", bean);
                    openActivity(ApplyDrawBackActivity.class, bundle);
                }
                break;
            case R.id.txt_ok_shouhuo:
                ask("确认已收到商品吗？", "确认收货", "Order&a=confirmOrder");
                break;
        }
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_shop_mall_order_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("订单详情");
        // The extras must hold the order under "OrderDetailBean". With no extras at all, getExtras
        // returns null and this line throws.
        bean = (OrderDetailBean) getIntent().getExtras().getSerializable("OrderDetailBean");
        orderRecy.setLayoutManager(new LinearLayoutManager(this));
        orderRecy.setAdapter(new MyOrderDetalistLsitAdapter(this, R.layout.order_detalist_new_list_item, bean.detail));
        txtPrice.setText("￥" + bean.allprice);
        // Uses the same goods-plus-postage sum as the pay button, so the total shown matches the
        // amount sent for payment.
        txtTotalPrice.setText("￥" + String.format("%.2f", Float.valueOf(bean.allprice) + Float.valueOf(bean.postage)));
        txtDeliveryType.setText("快递 ￥" + bean.postage);
        txtRemark.setText(bean.remark);
        txtAddress.setText(bean.consignee + " " + bean.contact_number);
        txtOrderNum.setText(bean.order_num);
        txtTime.setText(bean.create_time);
        txtPayTime.setText(bean.pay_time);
        txtWuLiu.setText("发货时间：" + bean.deliver_time);
        txtReason.setText("退款原因：" + bean.drawback_reason);
        txtUsePoint.setText(bean.point);
        txtBackPoint.setText(bean.give_point);
        is_libao.setVisibility("Y".equals(bean.is_gift_goods) ? View.VISIBLE : View.GONE);
        setStatus(bean.status);
    }

    private void setStatus(String status) {
        // Indexed by the status code, from 0 to 9. 0 has no label, 4 and 5 both read completed, 6,
        // 7 and 9 read refund in progress, and 8 reads goods returned.
        String[] names = {"", "待付款", "待发货", "待收货", "已完成", "已完成", "退款中", "退款中", "已退货", "退款中"};
        // A status outside 0 to 9, such as "10", throws ArrayIndexOutOfBoundsException. A status
        // that is not a number throws NumberFormatException.
        txtStatus.setText(names[Integer.parseInt(status)]);
        txtCancle.setVisibility("1".equals(status) ? View.VISIBLE : View.GONE);
        txtPay.setVisibility("1".equals(status) ? View.VISIBLE : View.GONE);
        // A refund is offered while the order awaits shipment (2) or receipt (3). Pay and cancel
        // show only while it is unpaid (1).
        txtApplyCancle.setVisibility("2".equals(status) || "3".equals(status) ? View.VISIBLE : View.GONE);
        txtOkShouhuo.setVisibility("3".equals(status) ? View.VISIBLE : View.GONE);
        txtWuLiu.setVisibility("3".equals(status) ? View.VISIBLE : View.GONE);
        // Status 6 shows txtMjOk, 7 and 9 show txtDanhao, and 6, 7 and 9 all show the refund
        // reason.
        txtMjOk.setVisibility("6".equals(status) ? View.VISIBLE : View.GONE);
        txtDanhao.setVisibility("7".equals(status) || "9".equals(status) ? View.VISIBLE : View.GONE);
        txtReason.setVisibility("6".equals(status) || "7".equals(status) || "9".equals(status) ? View.VISIBLE : View.GONE);
        txtComment.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        // txt_danhao is missing from the @OnClick list, so its tap is wired here. It opens
        // OrderNumberActivity with the order id under "order_id".
        txtDanhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", bean.id);
                openActivity(OrderNumberActivity.class, bundle);
            }
        });
    }

    /**
     * Builds a CustomDialog with an empty title. Only the positive button calls request(action),
     * and the negative button just dismisses the dialog.
     */
    private void ask(String message, String ok, final String action) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle("");
        builder.setPositiveButton(ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                request(action);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void request(final String action) {
        RequestParams params = new RequestParams();
        params.put("order_id", bean.id);
        // Posts only order_id to the endpoint chosen by action. onStart and onFinish show and
        // close the loading dialog around the call.
        HttpUtils.post("https://api.shop.example//app.php?c=" + action, params, new TextHttpResponseHandler() {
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
                    // The server's msg is shown before the code is checked, so failures show their
                    // message too. Only code 0 changes the screen.
                    if (jsonObject.getInt("code") != 0) {
                        return;
                    }
                    // Only the cancel action ends in "cancel". confirmOrder moves the order to
                    // status 4, and for that status setStatus hides every action button.
                    if (action.endsWith("cancel")) {
                        finish();
                    } else {
                        bean.status = "4";
                        setStatus(bean.status);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Shows the raw response body from the failed request as the error message.
                showToast(responseString);
            }
        });
    }
}
