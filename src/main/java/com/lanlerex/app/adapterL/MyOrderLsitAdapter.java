/*
 * Binds each order bean to a list row. The status code sets the status label and decides which
 * action buttons show. Price plus postage gives the paid total, and the order's goods fill a
 * nested list that does not scroll. Click listeners open the payment, tracking-number, refund and
 * detail screens. Cancelling and confirming receipt first ask in a dialog, then POST the order id;
 * when the response code is 0, the row's index goes to a Handler that removes that entry and
 * redraws. One loading dialog is shown from request start to finish.
 */
package com.lanlerex.app.adapterL;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.ApplyDrawBackActivity;
import com.lanlerex.app.activity.CustomDialog;
import com.lanlerex.app.activity.OrderNumberActivity;
import com.lanlerex.app.activity.PayOrderMoneyActivity;
import com.lanlerex.app.activitys.OrderDetalisNewActivity;
import com.lanlerex.app.bean.OrderDetailBean;
import com.lanlerex.app.common.T;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.widget.LoadingDialog;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderLsitAdapter extends BaseQuickAdapter<OrderDetailBean, BaseViewHolder> {
    /**
     * Used for the nested layout manager and the nested item adapter; the click handlers use the
     * base class's mContext instead.
     */
    private Context context;
    /**
     * A single dialog shared by both requests: each request's onStart shows it and its onFinish
     * dismisses it.
     */
    private final LoadingDialog loadingDialog;
    /**
     * Reassigned on every convert call, so it only holds the manager made for the last row bound;
     * each row's RecyclerView gets its own new instance.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Created without a Looper argument, so messages run on the looper of the thread that builds
     * the adapter; msg.what carries the list index of the order whose receipt was confirmed.
     */
    private Handler ShouHuoHandle=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what is an int, so List.remove(int) removes by index: message 3 removes the
            // fourth order. The whole list is then redrawn because every later position shifts
            // down by one.
            getData().remove(msg.what);
            notifyDataSetChanged();
        }
    };
    /**
     * Same index-based removal as ShouHuoHandle, used after a cancel request returns code 0.
     */
    private Handler delHandle=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getData().remove(msg.what);
            notifyDataSetChanged();
        }
    };

    /**
     * The loading dialog is built once here from the given context and reused by every request
     * this adapter sends.
     */
    public MyOrderLsitAdapter(Context context, int layoutResId, List<OrderDetailBean> list) {
        super(layoutResId, list);
        this.context=context;
        loadingDialog=new LoadingDialog(context);

    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderDetailBean item) {

        helper.setText(R.id.mTvShopName,item.title);//商品标题
        // Without this reset, a recycled row would keep the buttons left over from the order it
        // showed before.
        for (int id : new int[]{R.id.mBtQuXiaoOrder, R.id.mBtLiJiPay, R.id.mBtShenQingTK, R.id.mBtQueRenShouH, R.id.mBtTianXieOrderNumber, R.id.mBtDengDaiOk})
            helper.getView(id).setVisibility(View.GONE);

        // Status is matched as a string. Codes 4 and 5 both read as finished. Codes 6, 7 and 9 all
        // read as refunding, but 6 shows the wait button while 7 and 9 show the
        // fill-in-tracking-number button. Any code not listed clears the label.
        switch (item.status){
            case  "1": //待付款
                helper.setText(R.id.mTvStayPay, "待付款");
                helper.getView(R.id.mBtQuXiaoOrder).setVisibility(View.VISIBLE);
                helper.getView(R.id.mBtLiJiPay).setVisibility(View.VISIBLE);
                break;
            case "2": //待发货
                helper.setText(R.id.mTvStayPay,"待发货");
                helper.getView(R.id.mBtShenQingTK).setVisibility(View.VISIBLE);
                break;
             case "3": //待收货
                helper.setText(R.id.mTvStayPay,"待收货");
                helper.getView(R.id.mBtQueRenShouH).setVisibility(View.VISIBLE);
                break;
            case  "4"://已完成
                helper.setText(R.id.mTvStayPay,"已完成");
                break;
            case  "5":  //已完成
                helper.setText(R.id.mTvStayPay,"已完成");
                break;
            case  "6":  //退款中
                helper.setText(R.id.mTvStayPay,"退款中");
                helper.getView(R.id.mBtDengDaiOk).setVisibility(View.VISIBLE);
                break;
            case  "7":  //退款中
                helper.setText(R.id.mTvStayPay,"退款中");
                helper.getView(R.id.mBtTianXieOrderNumber).setVisibility(View.VISIBLE);
                break;
           case  "9":  //退款中
                helper.setText(R.id.mTvStayPay,"退款中");
                helper.getView(R.id.mBtTianXieOrderNumber).setVisibility(View.VISIBLE);
                break;
            case "8":  //已退货
                helper.setText(R.id.mTvStayPay,"已退货");
                break;
            default:
                helper.setText(R.id.mTvStayPay,"");
                break;
        }

        //钱
        float paid = Float.valueOf(item.allprice)+Float.valueOf(item.postage);
        // paid is allprice plus postage parsed as floats, so both strings must be numeric or
        // Float.valueOf throws NumberFormatException. For example "99.5" and "10" give 109.5,
        // shown as 109.50. The total label shows the raw allprice string without postage.
        helper.setText(R.id.mTvZongJia,"总价" + item.allprice );
        helper.setText(R.id.mTvShiFu,String.format("%.2f", paid));
        RecyclerView recyclerView = helper.getView(R.id.mRecyclerView);
        // Vertical scrolling is switched off so the nested list lays out all of the order's goods
        // inside the row and the outer list does the scrolling.
        linearLayoutManager =new LinearLayoutManager(context){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A fresh item adapter over item.detail is built on every bind, so a recycled row never
        // shows the goods of its previous order.
        recyclerView.setAdapter(new MyOrderListItemAdatper(context,R.layout.my_order_list_item_item,item.detail));

        // The index is looked up with indexOf when the button is clicked, not captured at bind
        // time, so removals made since the bind don't shift which order is cancelled.
        helper.getView(R.id.mQuXiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1、取消订单
                cancleOrder(getData().indexOf(item));

            }
        });
       // The amount sent is the same two-decimal string shown in mTvShiFu. item.id goes in as
       // order_num and item.order_num as order_num1.
       helper.getView(R.id.mBtZhiFu).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               //支付
               Intent intent=new Intent(mContext, PayOrderMoneyActivity.class);
               intent.putExtra("money",String.format("%.2f", paid));
               intent.putExtra("order_num",item.id);
               intent.putExtra("order_num1",item.order_num);
               mContext.startActivity(intent);
           }
       });
        // Opens the tracking-number entry screen, passing the order id in a Bundle under the key
        // order_id.
        helper.getView(R.id.mBtTianXieOrder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //填写物流单号
                Intent intent=new Intent(mContext, OrderNumberActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("order_id",item.id);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        // The refund screen opens only when is_gift_goods equals exactly "N". Any other value,
        // including null, makes the click do nothing.
        helper.getView(R.id.mBtShengQingTk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //申请退款
                if ("N".equals(item.is_gift_goods)){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderDetailBean",item);
                    Intent intent=new Intent(mContext, ApplyDrawBackActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });


        // Receipt is confirmed only through the dialog's positive button, which dismisses the
        // dialog before starting the request; the negative button just closes it.
        helper.getView(R.id.mBtQueRen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认收货
                CustomDialog.Builder customBuilder = new CustomDialog.Builder(mContext);
                customBuilder.setMessage("确认已收到商品吗？");
                customBuilder.setTitle("");
                customBuilder.setPositiveButton("确认收货",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //订单的索引，
                        okShouHuo(getData().indexOf(item));

                    }
                });
                customBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                customBuilder.create().show();
            }
        });

        // Opens the detail screen with the whole bean serialized under the key OrderDetailBean.
        // The refund screen uses a lowercase first letter, orderDetailBean, so the two keys are
        // not interchangeable.
        helper.getView(R.id.mRlItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("OrderDetailBean",item);
                Intent intent=new Intent(mContext, OrderDetalisNewActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);


            }
        });

        // Same detail navigation as mRlItem, so tapping either area of the row opens the same
        // screen.
        helper.getView(R.id.mRl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("OrderDetailBean",item);
                Intent intent=new Intent(mContext, OrderDetalisNewActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });



    }


    //确认收货
    private void okShouHuo(final int position) {
        // The order id is read from the entry at position when the request is built. The same
        // position is later sent to ShouHuoHandle to remove the row.
        RequestParams params = new RequestParams();
        params.put("order_id",getData().get(position).id);
        HttpUtils.post("https://api.shop.example//app.php?c=Order&a=confirmOrder", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                loadingDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }

            // The server's msg is shown as a toast whatever the code; only code 0 removes the row.
            // A body that is not JSON, or has no integer code, lands in the catch, so no toast
            // appears.
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    String msg = jsonObject.optString("msg");
                    int code = jsonObject.getInt("code");
                    if (code==0){
                        ShouHuoHandle.sendEmptyMessage(position);
                    }
                    T.showShort(mContext,msg);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });

    }

    //取消订单
    private void cancleOrder(final int position) {

        // position is the index found at click time. The positive button passes it to
        // requestCancle; the negative button only closes the dialog.
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(mContext);
        customBuilder.setMessage("确定取消该条订单吗？");
        customBuilder.setTitle("");
        customBuilder.setPositiveButton("立即取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                requestCancle(position);
            }
        });
        customBuilder.setNegativeButton("再想想", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        customBuilder.create().show();
    }

    /**
     * Works like okShouHuo but calls the cancel action, and on code 0 the row at position is
     * removed through delHandle.
     */
    private void requestCancle(final int position) {
        RequestParams params = new RequestParams();
        params.put("order_id",getData().get(position).id);
        HttpUtils.post("https://api.shop.example//app.php?c=Order&a=cancel", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                loadingDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    String msg = jsonObject.optString("msg");
                    int code = jsonObject.getInt("code");
                    // The removal goes through the Handler, so the list change and redraw run on
                    // that Handler's looper, not in the response callback.
                    if (code==0){
                        delHandle.sendEmptyMessage(position);
                    }
                    T.showShort(mContext,msg);

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }


}
