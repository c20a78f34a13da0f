/*
 * Shows the user's shopping cart, lets them tick items, and then either checks the selection out
 * or deletes it from the server. getDataList fetches a flat item list and groups it by merchant
 * into orderItemBeanList in first-seen order. The selection flags live on those beans, and
 * getSelALLList flattens them into the current selection. That selection drives the total, the
 * select-all tick, checkout and delete. buttonMode decides whether the bottom button checks out
 * (112) or deletes (111). EventBus messages trigger a full reload ("pay_success") or a recount of
 * the totals ("shop_car_up").
 */
package com.lanlerex.app.activitys;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanlerex.app.R;
import com.lanlerex.app.adapterL.ShoppingCartemAdapterList;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.MessageEvent;
import com.lanlerex.app.bean.OrdreShoppingCarBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.bean.Response1;
import com.lanlerex.app.bean.ShopCarBean;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler1;
import com.lanlerex.app.utils.CheckUtils;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 购物车
 */
public class ShoppingCarActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Display only: initListener makes it unclickable, so taps land on the LlAllSelect row, and
     * upDataForBTN sets its tick from the selection.
     */
    @BindView(R.id.jifengoodcart_allischeck)
    CheckBox jifengoodcart_allischeck;
    @BindView(R.id.jifengoodcart_alljifen)
    TextView jifengoodcart_alljifen;
    @BindView(R.id.jifengoodcart_button)
    RoundTextView jifengoodcart_button;
    @BindView(R.id.mTvM)
    TextView mTvM;
    /**
     * Hidden with INVISIBLE rather than GONE in manage mode, so the bottom bar keeps its layout.
     */
    @BindView(R.id.mLlM)
    LinearLayout mLlM;
    @BindView(R.id.LlAllSelect)
    LinearLayout LlAllSelect;
    @BindView(R.id.ly_main)
    LinearLayout ly_main;
    /**
     * OVER is shown on tvRight while manage mode is on, and RUN while it is off.
     */
    private final String OVER = "完成";
    private final String RUN = "管理";
    private ShoppingCartemAdapterList shoppingCartemAdapterList;
    /**
     * The adapter is built on this same instance, and loads clear and refill it in place, so
     * notifyDataSetChanged is enough to show new contents.
     */
    private List<OrdreShoppingCarBean> orderItemBeanList = new ArrayList<>();
    private String token;
    private boolean isAll = false;
    private int goodsNum = 0;
    private float price;
    private float yunfei;
    private float old_price;
    DecimalFormat format = new DecimalFormat("0.00");
    private ShoppingCarActivity.ShippingDelOnClickListener mShippingDelOnClickListener;
    /**
     * 112 is the checkout mode and 111 the manage (delete) mode, as onClick and getPrice switch on
     * it; any other value would leave both switches doing nothing.
     */
    private int buttonMode = 112;

    public void setShippingDelOnClickListener(ShippingDelOnClickListener mShippingDelOnClickListener) {
        this.mShippingDelOnClickListener = mShippingDelOnClickListener;
    }


    /**
     * 商品编辑删除接口
     */
    public interface ShippingDelOnClickListener {
        void onClickListenerShippingDel(int position, int shopIndex, boolean delALL);
    }
    @Override
    protected void initUI() {
        // Views must be bound here before initData and initListener touch them.
        setContentView(R.layout.activity_shopping_car);
        ButterKnife.bind(this);
        // From API 21 the content is laid out under a transparent status bar with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
            setPassingTop(ly_main, 0, 0, 0, 0);
        }
        // Pull-to-refresh only closes its indicator and does not reload the cart.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        });
        // Paired with the unregister in onDestroy; Event receives posts only while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        token = SPUtils.getStringData(this, "token", "");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter shares orderItemBeanList, so it must exist before getDataList's callback
        // calls notifyDataSetChanged on it.
        shoppingCartemAdapterList = new ShoppingCartemAdapterList(this,R.layout.shopping_car_item, orderItemBeanList);
        mRecyclerView.setAdapter(shoppingCartemAdapterList);
        getDataList();
    }

    @Override
    protected void initListener() {
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        jifengoodcart_button.setOnClickListener(this);
        LlAllSelect.setOnClickListener(this);
        jifengoodcart_allischeck.setClickable(false);
    }

    /**
     * Number of items in the last non-empty load; upDataForBTN compares the selection size with it
     * to decide the select-all tick.
     */
    private int itemCount = 0;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left://返回
                finish();
                break;
            case R.id.tv_right://管理
                // Toggles between modes: entering manage mode relabels the button as delete;
                // leaving it calls upDataForBTN to restore the checkout label with its count.
                switch (buttonMode) {
                    case 112:
                        buttonMode = 111;
                        tvRight.setText(OVER);
                        jifengoodcart_button.setText("删除");
                        mLlM.setVisibility(View.INVISIBLE);
                        break;
                    case 111:
                        buttonMode = 112;
                        tvRight.setText(RUN);
                        mLlM.setVisibility(View.VISIBLE);
                        upDataForBTN();
                        break;
                }

                break;
            case R.id.LlAllSelect://全选
                // The new state is the inverse of the current tick, so a partly selected cart
                // becomes fully selected on the first tap.
                setAllSelect(!jifengoodcart_allischeck.isChecked());
                upDataForBTN();
                break;
            case R.id.jifengoodcart_button://结算
                switch (buttonMode) {
                    case 112://结算
                        startJieSuan();
                        break;
                    case 111://删除商品
                        requestDelShopData();
                        break;
                }


                break;
        }
    }


    /**
     * Groups the selection by merchant again and passes it to OrderConfirmActivity. For example,
     * selected items from merchants A, B and A become two groups, [A: 2 items] and [B: 1 item].
     */
    private void startJieSuan() {
        List<OrdreShoppingCarBean> buyCarBean = new ArrayList<>();
        List<ShopCarBean> selALLList = getSelALLList();
        // A LinkedHashMap keeps merchants in the order their first selected item appears.
        Map<String, List<ShopCarBean>> beanMap = new LinkedHashMap<>();
        for (int i = 0; i < selALLList.size(); i++) {
            ShopCarBean shopCarBean = selALLList.get(i);
            List<ShopCarBean> shopCarBeans = beanMap.get(shopCarBean.getMer_id());
            if (!CheckUtils.isEmpty(shopCarBeans)) {
                shopCarBeans.add(shopCarBean);
            } else {
                List<ShopCarBean> buyCarGoods = new ArrayList<>();
                buyCarGoods.add(shopCarBean);
                beanMap.put(shopCarBean.getMer_id(), buyCarGoods);
            }


        }
        Set<Map.Entry<String, List<ShopCarBean>>> entries = beanMap.entrySet();
        for (Map.Entry<String, List<ShopCarBean>> entry : entries) {
            List<ShopCarBean> value = entry.getValue();

            if (!CheckUtils.isEmpty(value)) {
                // The group's merchant name comes from its first item.
                ShopCarBean shopCarBean = value.get(0);
                OrdreShoppingCarBean ordreShoppingCarBean = new OrdreShoppingCarBean();
                ordreShoppingCarBean.setMer_id(shopCarBean.getMer_id());
                ordreShoppingCarBean.setMer_name(shopCarBean.getMer_name());
                ordreShoppingCarBean.setBuyCarBeansList(value);
                buyCarBean.add(ordreShoppingCarBean);
            }
        }
        if (!CheckUtils.isEmpty(buyCarBean)) {
            Bundle bundle = new Bundle();
            // The cast holds because buyCarBean is an ArrayList; putting it in the Bundle also
            // requires the beans inside to be serialisable.
            bundle.putSerializable("buyCarBean", (Serializable) buyCarBean);
            openActivity(OrderConfirmActivity.class, bundle);
        } else {
            ToastUtils.showShortToast(this, "请选择则商品");
        }
    }

    /**
     * 获取已经选中的商品列表
     */
    private List<ShopCarBean> getSelALLList() {
        List<ShopCarBean> selCarBeanList = new ArrayList<>();

        if (!CheckUtils.isEmpty(orderItemBeanList)) {
            for (int i = 0; i < orderItemBeanList.size(); i++) {
                OrdreShoppingCarBean ordreShoppingCarBean = orderItemBeanList.get(i);
                List<ShopCarBean> buyCarBeansList = ordreShoppingCarBean.getBuyCarBeansList();
                if (!CheckUtils.isEmpty(buyCarBeansList)) {
                    if (ordreShoppingCarBean.isSelect()) {
                        selCarBeanList.addAll(buyCarBeansList);
                    } else {
                        for (int k = 0; k < buyCarBeansList.size(); k++) {
                            ShopCarBean shopCarBean = buyCarBeansList.get(k);
                            if (shopCarBean.isSelect()) {
                                selCarBeanList.add(buyCarBeansList.get(k));
                            }
                        }

                    }
                }
            }
        }
        return selCarBeanList;
    }

    /**
     * 设置全选和状态
     */
    private void setAllSelect(boolean select) {
        if (!CheckUtils.isEmpty(orderItemBeanList)) {
            for (int i = 0; i < orderItemBeanList.size(); i++) {
                OrdreShoppingCarBean ordreShoppingCarBean = orderItemBeanList.get(i);
                ordreShoppingCarBean.setSelect(select);
                List<ShopCarBean> buyCarBeansList = ordreShoppingCarBean.getBuyCarBeansList();
                if (!CheckUtils.isEmpty(buyCarBeansList)) {
                    for (int k = 0; k < buyCarBeansList.size(); k++) {
                        ShopCarBean shopCarBean = buyCarBeansList.get(k);
                        shopCarBean.setSelect(select);
                    }
                }
            }
            // The adapter is notified only when there is something to redraw.
            shoppingCartemAdapterList.notifyDataSetChanged();
        }

    }

    @Subscribe
    public void Event(MessageEvent event) {
        if ("pay_success".equals(event.getMessage())) {
            getDataList();
        } else if ("shop_car_up".equals(event.getMessage())) {
            upDataForBTN();
        }
    }

    /**
     * 刷新按钮状态
     */
    private void upDataForBTN() {
        // Ticks select-all only when every loaded item is selected. For example, with itemCount 4,
        // selecting 3 leaves it unticked, and selecting all 4 ticks it.
        List<ShopCarBean> selALLList = getSelALLList();
        int selBeanCount = selALLList.size();
        // The > 0 guard keeps an empty cart unticked, even though itemCount is not reset when a
        // load returns no items.
        if (selBeanCount == itemCount && selBeanCount>0) {
            jifengoodcart_allischeck.setChecked(true);
        } else {
            jifengoodcart_allischeck.setChecked(false);
        }
        getPrice();
    }

    /**
     * Recomputes the total of the current selection and relabels the bottom button for the current
     * mode.
     */
    private void getPrice() {
        List<ShopCarBean> selALLList = getSelALLList();
        float price = 0;
        for (int i = 0; i < selALLList.size(); i++) {
            ShopCarBean shopCarBean = selALLList.get(i);
            // Each line adds unit price times quantity; Float.valueOf throws on a null or
            // non-numeric string, so one malformed bean breaks the whole total.
            price = price + (Float.valueOf(shopCarBean.getPrice()) * Float.valueOf(shopCarBean.getGoods_num()));
            float old_price = Float.valueOf(shopCarBean.getOld_price().contains("-") ? "0" : shopCarBean.getOld_price());
            float goods_num = Float.valueOf(shopCarBean.getGoods_num());
            if (shopCarBean.getPostage() != null && !"".equals(shopCarBean.getPostage())) {
                float postage = Float.valueOf(TextUtils.isEmpty(shopCarBean.getPostage()) ? "0" : shopCarBean.getPostage());
            }
        }
        // Shown as a raw float rather than through format. For example, 12.5 × 2 + 3 × 1 shows
        // "28.0".
        jifengoodcart_alljifen.setText(price + "");
        switch (buttonMode) {
            case 112:
                // The count is the number of selected lines, not the sum of their quantities; two
                // lines with quantities 2 and 1 show "结算(2)".
                jifengoodcart_button.setText("结算(" + selALLList.size() + ")");
                break;
            case 111:
                jifengoodcart_button.setText("刪除");
                break;
        }
    }

    /**
     * Requests use the token read fresh from SPUtils rather than the cached field.
     */
    private void getDataList() {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this, "token", ""));
        HttpUtils.post("https://api.shop.example//app.php?c=Shopcart&a=getShopcartList", params, new onOKJsonHttpResponseHandler1<List<ShopCarBean>>(new TypeToken<Response1<List<ShopCarBean>>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Response1<List<ShopCarBean>> response) {
                if (response.isSuccess()) {
                    // The cart is cleared only on a successful response; a failed call or error
                    // keeps the previous contents on screen.
                    orderItemBeanList.clear();
                    List<ShopCarBean> shopCarBeanList = response.getData();
                    if (!CheckUtils.isEmpty(shopCarBeanList)) {

                        // Set from the flat item count before grouping, because select-all
                        // compares against items, not merchant groups.
                        itemCount= shopCarBeanList.size();
                        // Uses the same first-seen merchant grouping as startJieSuan, so the list
                        // order follows the order the server returned the items.
                        Map<String, List<ShopCarBean>> beanMap = new LinkedHashMap<>();
                        for (int i = 0; i < shopCarBeanList.size(); i++) {
                            ShopCarBean shopCarBean = shopCarBeanList.get(i);
                            List<ShopCarBean> shopCarBeans = beanMap.get(shopCarBean.getMer_id());
                            if (!CheckUtils.isEmpty(shopCarBeans)) {
                                shopCarBeans.add(shopCarBean);
                            } else {
                                List<ShopCarBean> buyCarGoods = new ArrayList<>();
                                buyCarGoods.add(shopCarBean);
                                beanMap.put(shopCarBean.getMer_id(), buyCarGoods);
                            }


                        }
                        Set<Map.Entry<String, List<ShopCarBean>>> entries = beanMap.entrySet();
                        for (Map.Entry<String, List<ShopCarBean>> entry : entries) {
                            List<ShopCarBean> value = entry.getValue();

                            if (!CheckUtils.isEmpty(value)) {
                                ShopCarBean shopCarBean = value.get(0);
                                OrdreShoppingCarBean ordreShoppingCarBean = new OrdreShoppingCarBean();
                                ordreShoppingCarBean.setMer_id(shopCarBean.getMer_id());
                                ordreShoppingCarBean.setMer_name(shopCarBean.getMer_name());
                                ordreShoppingCarBean.setBuyCarBeansList(value);
                                orderItemBeanList.add(ordreShoppingCarBean);
                            }
                        }
                    }
                    // Notifies even when the response is empty, so a now-empty cart is redrawn as
                    // empty.
                    shoppingCartemAdapterList.notifyDataSetChanged();
                    upDataForBTN();
                } else {
                    ToastUtils.showShortToast(ShoppingCarActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showShortToast(ShoppingCarActivity.this, responseString);
            }
        });
    }


    /**
     * 删除选中商品
     */
    private void requestDelShopData() {
        // Sends the goods_id of every selected item as one comma-separated value. For example, ids
        // 5 and 9 become "5,9".
        List<ShopCarBean> selALLList = getSelALLList();
        String ids = "";
        if (!CheckUtils.isEmpty(selALLList)) {
            for (int i = 0; i < selALLList.size(); i++) {
                ShopCarBean shopCarBean = selALLList.get(i);
                if (i == 0) {
                    ids = shopCarBean.getGoods_id();
                } else {
                    ids = ids + "," + shopCarBean.getGoods_id();
                }
            }
        } else {
            // With nothing selected, no request is made and no message is shown.
            return;
        }
        Log.d("<-------", "请求数据:------->" + ids);
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this, "token", ""));
        params.put("goods_id", ids);
        HttpUtils.post("https://api.shop.example//app.php?c=Shopcart&a=del", params, new onOKJsonHttpResponseHandler(new TypeToken<Response>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Response response) {
                if (response.isSuccess()) {
                    // A successful delete reloads the whole cart instead of removing beans
                    // locally, so the list, total and tick come from the server.
                    getDataList();
                } else {
                    ToastUtils.showShortToast(ShoppingCarActivity.this, response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showShortToast(ShoppingCarActivity.this, responseString);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check avoids the exception EventBus throws when unregistering a subscriber that is
        // not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
