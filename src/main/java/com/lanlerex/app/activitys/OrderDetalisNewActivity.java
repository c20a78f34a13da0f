/*
 * Shows one order's details from an OrderDetailBean passed in the launch intent, and offers
 * actions that depend on the order's status string. initUI sets the layout, binds the views and
 * draws content under a transparent status bar. initData reads the bean, and setView fills in the
 * texts, the item list and the paid total, then switches rows and buttons on or off by status.
 * Clicks go through onClick: cancel and confirm-receipt post the order id to the server, while
 * pay, refund and express-number open other screens with order data. The bean is read once and
 * shared by every handler.
 */
package com.lanlerex.app.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundLinearLayout;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.ApplyDrawBackActivity;
import com.lanlerex.app.activity.CustomDialog;
import com.lanlerex.app.activity.OrderNumberActivity;
import com.lanlerex.app.activity.PayOrderMoneyActivity;
import com.lanlerex.app.adapterL.MyOrderDetalistLsitAdapter;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.OrderDetailBean;
import com.lanlerex.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetalisNewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.mRlBreak)
    RelativeLayout mRlBreak;
    @BindView(R.id.mTvDetalisTitle)
    TextView mTvDetalisTitle;
    @BindView(R.id.RlWuLiuMessage)
    RelativeLayout RlWuLiuMessage;
    @BindView(R.id.mTvKuaiDiTime)
    TextView mTvKuaiDiTime;
    @BindView(R.id.addr_name)
    TextView addr_name;
    @BindView(R.id.addr_phone)
    TextView addr_phone;
    @BindView(R.id.mTvAddressMessage)
    TextView mTvAddressMessage;
    @BindView(R.id.mTvShopName)
    TextView mTvShopName;
    @BindView(R.id.mRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mTvTkYuanYin)
    TextView mTvTkYuanYin;
    @BindView(R.id.mTvTianXieNumber)
    TextView mTvTianXieNumber;
    @BindView(R.id.mTvGoodsYouFei)
    TextView mTvGoodsYouFei;
    @BindView(R.id.mTvGoodsJiFen)
    TextView mTvGoodsJiFen;
    @BindView(R.id.mTvGoodsZhongJia)
    TextView mTvGoodsZhongJia;
    @BindView(R.id.mTvGoodsShiJi)
    TextView mTvGoodsShiJi;
    @BindView(R.id.mTvGoodsBeiZhu)
    TextView mTvGoodsBeiZhu;
    @BindView(R.id.mTvGoodsDingDanHao)
    TextView mTvGoodsDingDanHao;
    @BindView(R.id.mTvGoodsXiaDanTime)
    TextView mTvGoodsXiaDanTime;
    @BindView(R.id.mTvGoodsFuKuanTime)
    TextView mTvGoodsFuKuanTime;
    @BindView(R.id.mTvGoodsFaHuoTime)
    TextView mTvGoodsFaHuoTime;
    @BindView(R.id.mRlGoodsDingDanHao)
    RelativeLayout mRlGoodsDingDanHao;
    @BindView(R.id.mRLGoodsXiaDanTime)
    RelativeLayout mRlGoodsXiaDanTime;
    @BindView(R.id.mRlGoodsFuKuanTime)
    RelativeLayout mRlGoodsFuKuanTime;
    @BindView(R.id.mRlGoodsFaHuoTime)
    RelativeLayout mRlGoodsFaHuoTime;
    @BindView(R.id.mRLlQuXiaoOrder)
    RoundLinearLayout mRLlQuXiaoOrder;
    @BindView(R.id.mRLlLiJiZhiFu)
    RoundLinearLayout mRLlLiJiZhiFu;

    @BindView(R.id.mRLlQuRenShouH)
    RoundLinearLayout mRLlQuRenShouH;

    @BindView(R.id.mRLlShenQingTk)
    RoundLinearLayout mRLLShenQingTk;

    @BindView(R.id.mRLlTianXieOrderNumber)
    RoundLinearLayout mRLlTianXieOrderNumber;

    @BindView(R.id.mBtQuXiaoOrder)
    Button mBtQuXiaoORder;
    @BindView(R.id.mBtLiJiPay)
    Button mBtLiJiPay;
    @BindView(R.id.mBtQueRenShouH)
    Button mBtQueRenShouH;
    @BindView(R.id.mBtShenQingTK)
    Button mBtShenQingTk;
    @BindView(R.id.mBtTianXieOrderNumber)
    Button mBtTianXieOrderNumber;
    @BindView(R.id.mRLlDengDaiOk)
    RoundLinearLayout mRLlDengDaiOk;

    @BindView(R.id.mLlTuiKuanMeesage)
    LinearLayout mLlTuiKuanMeesage;
    @BindView(R.id.mBtDengDaiOk)
    Button mBtDengDaiOk;
    private LinearLayoutManager linearLayoutManager;
    private List<String> dataList = new ArrayList<>();
    /**
     * Set in initData and read by every click action; it is null before initData runs.
     */
    private OrderDetailBean orderDetailBean;
    private MyOrderDetalistLsitAdapter adapter;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_order_detalis_new);
        // bind must follow setContentView because it looks the ids up in that content; until then
        // every @BindView field is null, and initListener depends on these fields.
        ButterKnife.bind(this);
        // setStatusBarColor needs API 21. LAYOUT_FULLSCREEN lets the layout extend under the
        // status bar, and the transparent color lets it show through. LIGHT_STATUS_BAR requests
        // dark status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            );
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // Precondition: the caller must put a Serializable bean under the key "OrderDetailBean".
        // With no extras at all, getExtras returns null and this line throws.
        orderDetailBean = (OrderDetailBean) bundle.getSerializable("OrderDetailBean");
        setView(orderDetailBean);

    }

    private void setView(OrderDetailBean orderDetailBean) {
        // The "update time" label shows deliver_time, which is also written to the ship-time row
        // below.
        mTvKuaiDiTime.setText("更新时间：" + orderDetailBean.deliver_time);
        addr_phone.setText(orderDetailBean.contact_number);
        addr_name.setText(orderDetailBean.consignee);
        mTvShopName.setText(orderDetailBean.title);

        mTvGoodsZhongJia.setText(orderDetailBean.allprice);//合计

        mTvGoodsJiFen.setText(orderDetailBean.point);

        mTvGoodsYouFei.setText(orderDetailBean.postage);
        mTvGoodsBeiZhu.setText(orderDetailBean.remark);
        mTvTkYuanYin.setText(orderDetailBean.drawback_reason);

        mTvGoodsDingDanHao.setText(orderDetailBean.order_num);
        mTvGoodsXiaDanTime.setText(orderDetailBean.create_time);
        mTvGoodsFuKuanTime.setText(orderDetailBean.pay_time);
        mTvGoodsFaHuoTime.setText(orderDetailBean.deliver_time);


        // Vertical scrolling is turned off for this list, so it does not scroll on its own or take
        // drag gestures.
        linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives the bean's detail list directly, one row per entry.
        adapter = new MyOrderDetalistLsitAdapter(this, R.layout.order_detalist_new_list_item, orderDetailBean.detail);
        recyclerView.setAdapter(adapter);
        // The paid total is allprice plus postage, both parsed as floats. For example, "99.50" and
        // "10" give 109.5, which the format below shows as "109.50". A non-numeric string throws
        // NumberFormatException.
        float motoPrice = Float.valueOf(orderDetailBean.allprice) + Float.valueOf(orderDetailBean.postage);

        mTvGoodsShiJi.setText(String.format("%.2f", motoPrice));//实际付款

        // Only the views named in each case change visibility; all others keep their layout
        // default. A status not listed here, such as "8", leaves every view and the title as they
        // are in the layout.
        switch (orderDetailBean.status) {
            case "1"://待付款
                mTvDetalisTitle.setText("待付款");
                mTvTianXieNumber.setVisibility(View.GONE);
                RlWuLiuMessage.setVisibility(View.GONE);
                mLlTuiKuanMeesage.setVisibility(View.GONE);

                mRLlQuXiaoOrder.setVisibility(View.VISIBLE);
                mRLlLiJiZhiFu.setVisibility(View.VISIBLE);

                mRlGoodsXiaDanTime.setVisibility(View.VISIBLE);
                break;
            case "2"://待发货
                mTvDetalisTitle.setText("待发货");
                mTvTianXieNumber.setVisibility(View.GONE);
                RlWuLiuMessage.setVisibility(View.GONE);
                mLlTuiKuanMeesage.setVisibility(View.GONE);
                mRLLShenQingTk.setVisibility(View.VISIBLE);

                mRlGoodsXiaDanTime.setVisibility(View.VISIBLE);
                mRlGoodsFuKuanTime.setVisibility(View.VISIBLE);
                break;
            case "3"://待收货
                mTvDetalisTitle.setText("待收货");
                mTvTianXieNumber.setVisibility(View.GONE);
                RlWuLiuMessage.setVisibility(View.VISIBLE);
                mLlTuiKuanMeesage.setVisibility(View.GONE);

                mRLLShenQingTk.setVisibility(View.VISIBLE);
                mRLlQuRenShouH.setVisibility(View.VISIBLE);

                mRlGoodsXiaDanTime.setVisibility(View.VISIBLE);
                mRlGoodsFuKuanTime.setVisibility(View.VISIBLE);
                mRlGoodsFaHuoTime.setVisibility(View.VISIBLE);
                break;
            // "4" falls through to "5". Neither case touches the refund-message block, which keeps
            // its layout visibility.
            case "4":
            case "5"://已完成
                mTvDetalisTitle.setText("已完成");
                mTvTianXieNumber.setVisibility(View.GONE);
                RlWuLiuMessage.setVisibility(View.GONE);

                mRlGoodsXiaDanTime.setVisibility(View.VISIBLE);
                mRlGoodsFuKuanTime.setVisibility(View.VISIBLE);
                mRlGoodsFaHuoTime.setVisibility(View.VISIBLE);
                break;
            // Only this status shows the waiting-for-seller block; its button has no listener in
            // initListener, so tapping it does nothing here.
            case "6"://退款中，等待卖家确认
                mTvDetalisTitle.setText("退款中");
                mTvTianXieNumber.setVisibility(View.VISIBLE);
                RlWuLiuMessage.setVisibility(View.VISIBLE);
                mLlTuiKuanMeesage.setVisibility(View.VISIBLE);
                mTvTianXieNumber.setText("等待卖家确认");
                mRLlDengDaiOk.setVisibility(View.VISIBLE);

                mRlGoodsXiaDanTime.setVisibility(View.VISIBLE);
                mRlGoodsFuKuanTime.setVisibility(View.VISIBLE);
                mRlGoodsFaHuoTime.setVisibility(View.VISIBLE);
                break;
            // "7" and "9" set the same views. Neither sets the visibility of mTvTianXieNumber, so
            // only its text changes.
            case "7"://退款中，填写快递单号
                mTvDetalisTitle.setText("退款中");
                mTvTianXieNumber.setText("请填写快递单号");
                RlWuLiuMessage.setVisibility(View.VISIBLE);
                mLlTuiKuanMeesage.setVisibility(View.VISIBLE);

                mRLlTianXieOrderNumber.setVisibility(View.VISIBLE);

                mRlGoodsXiaDanTime.setVisibility(View.VISIBLE);
                mRlGoodsFuKuanTime.setVisibility(View.VISIBLE);
                mRlGoodsFaHuoTime.setVisibility(View.VISIBLE);
                break;
            case "9"://退款中，填写快递单号
                mTvDetalisTitle.setText("退款中");
                mTvTianXieNumber.setText("请填写快递单号");
                RlWuLiuMessage.setVisibility(View.VISIBLE);
                mLlTuiKuanMeesage.setVisibility(View.VISIBLE);

                mRLlTianXieOrderNumber.setVisibility(View.VISIBLE);

                mRlGoodsXiaDanTime.setVisibility(View.VISIBLE);
                mRlGoodsFuKuanTime.setVisibility(View.VISIBLE);
                mRlGoodsFaHuoTime.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }


    @Override
    protected void initListener() {
        // Six views share this one listener, and onClick tells them apart by view id.
        mRlBreak.setOnClickListener(this);
        mBtQuXiaoORder.setOnClickListener(this);
        mBtLiJiPay.setOnClickListener(this);
        mBtQueRenShouH.setOnClickListener(this);
        mBtShenQingTk.setOnClickListener(this);
        mBtTianXieOrderNumber.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mRlBreak:
                finish();
                break;
            case R.id.mBtQuXiaoOrder://取消订单
                requestCancle();
                break;

            case R.id.mBtLiJiPay://立即支付
                // "money" carries the formatted total as displayed. "order_num" carries the bean's
                // id, while "order_num1" carries the order number itself.
                Intent intent2 = new Intent(OrderDetalisNewActivity.this, PayOrderMoneyActivity.class);
                intent2.putExtra("money", mTvGoodsShiJi.getText().toString());
                intent2.putExtra("order_num", orderDetailBean.id);
                intent2.putExtra("order_num1", orderDetailBean.order_num);
                startActivity(intent2);
                break;
            case R.id.mBtQueRenShouH: //确认收货

                // Receipt is confirmed through a dialog first; only the positive button closes it
                // and sends the request.
                CustomDialog.Builder builder = new CustomDialog.Builder(getComeActivity());
                builder.setMessage("确认已收到商品吗？");

                builder.setTitle("");

                builder.setPositiveButton("确认收货", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        okShouHuo();
                    }
                });

                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });

                builder.create().show();
                break;
            case R.id.mBtShenQingTK: //申请退货
                //仅非赠品可申请退货
                if ("N".equals(orderDetailBean.is_gift_goods)) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderDetailBean", orderDetailBean);
                    Intent intent1 = new Intent(OrderDetalisNewActivity.this, ApplyDrawBackActivity.class);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                }


                break;
            case R.id.mBtTianXieOrderNumber: //填写快递单号
                // Only the order id is passed, as a String extra under "order_id".
                Intent intent3 = new Intent(OrderDetalisNewActivity.this, OrderNumberActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("order_id", orderDetailBean.id);
                intent3.putExtras(bundle2);
                startActivity(intent3);
                break;

        }

    }


    /**
     * Posts the order id to the confirm endpoint. A loading dialog shows from onStart until
     * onFinish, whatever the outcome. On success the screen is updated in place rather than
     * reloaded, and the bean's status is left unchanged.
     */
    private void okShouHuo() {
        RequestParams params = new RequestParams();
        params.put("order_id", orderDetailBean.id);
        HttpUtils.post("https://api.shop.example//app.php?c=Order&a=confirmOrder", params, new TextHttpResponseHandler() {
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
                // Shows the raw response body, which may be empty when the request never reached
                // the server.
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    String msg = jsonObject.optString("msg");
                    // getInt throws JSONException if "code" is missing or not a number; the catch
                    // below only prints the stack trace, so the user sees no message.
                    if (jsonObject.getInt("code") == 0) {
                        showToast("收货成功");
                        mTvDetalisTitle.setText("已收货");
                        // This hides the buttons themselves, not their RoundLinearLayout
                        // containers, so the containers' own visibility is unchanged.
                        mBtShenQingTk.setVisibility(View.GONE);
                        mBtQueRenShouH.setVisibility(View.GONE);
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
     * Posts the order id to the cancel endpoint with the same loading-dialog and response handling
     * as okShouHuo. Code 0 closes this screen, and any other code shows the server's msg.
     */
    private void requestCancle() {
        RequestParams params = new RequestParams();
        params.put("order_id", orderDetailBean.id);
        HttpUtils.post("https://api.shop.example//app.php?c=Order&a=cancel", params, new TextHttpResponseHandler() {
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
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    String msg = jsonObject.optString("msg");
                    if (jsonObject.getInt("code") == 0) {
                        showToast("取消成功");
                        finish();
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
