/*
 * Shows the user's saved goods in four tabs, each backed by its own list, adapter, swipe-to-delete
 * recycler view and page counter, with the field type choosing which tab is active. refesh,
 * pull-to-refresh and load-more all branch on type to one of four loaders, which post a page
 * number with six items per page and then fill the matching list. The jdList and vipList loaders
 * first fetch a comma-separated id string, and a second request turns those ids into goods.
 * Switching tabs swaps the visible list and loads it only if it is empty, a delete calls a cancel
 * endpoint and then auto-refreshes, and a tap opens a detail screen for the tapped item. Pull and
 * load-more are refused without a stored token, and a login message triggers a delayed
 * auto-refresh.
 */
package com.lanlerex.app.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.JdActivity;
import com.lanlerex.app.activity.JdDetailsActivity;
import com.lanlerex.app.activity.PddActivity;
import com.lanlerex.app.activity.PddDetailsActivity;
import com.lanlerex.app.activity.PromotionDetailsActivity;
import com.lanlerex.app.activity.TaoBaoActivity;
import com.lanlerex.app.activity.VIPActivity;
import com.lanlerex.app.activity.VipDetailsActivity;
import com.lanlerex.app.adapter.JdCollectionAdapter;
import com.lanlerex.app.adapter.PddCollectionAdapter;
import com.lanlerex.app.adapter.ShopCollectionAdapter;
import com.lanlerex.app.adapter.VipCollectionAdapter;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.GoodsRespBean;
import com.lanlerex.app.bean.JDLBYListBean;
import com.lanlerex.app.bean.PDDBean;
import com.lanlerex.app.bean.PddClient;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.bean.TaobaoGuestBean;
import com.lanlerex.app.bean.VIPBean;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.utils.SlideRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectionActivity extends BaseActivity {
    /**
     * Active tab: 1 shows taobaoGuesChildtBeans in recyclerView, 2 jdList, 3 pddList and 4
     * vipList. It picks the loader and page counter for refresh and load-more, and the screen that
     * go_see opens. It starts at 1, so the first load in initData requests taobaoGuesChildtBeans.
     */
    int type = 1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;
    @BindView(R.id.recyclerView_jd)
    SlideRecyclerView recyclerViewJd;
    @BindView(R.id.recyclerView_pdd)
    SlideRecyclerView recyclerViewPdd;
    @BindView(R.id.recyclerView_vip)
    SlideRecyclerView recyclerViewVip;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.diy_empty)
    View diy_empty;
    private ShopCollectionAdapter shopRecyclerAdapter;
    /**
     * These are the lists the adapters are built over in initData. The loaders only change them in
     * place (clear, addAll, add) and then call notifyDataSetChanged, which relies on each adapter
     * holding these same list objects.
     */
    List<TaobaoGuestBean.TaobaoGuesChildtBean> taobaoGuesChildtBeans = new ArrayList<>();
    List<GoodsRespBean> jdList = new ArrayList<>();
    List<PDDBean> pddList = new ArrayList<>();
    List<VIPBean> vipList = new ArrayList<>();
    private JdCollectionAdapter jdAdapterList;
    private GridLayoutManager gridrLayoutManager;
    private PddCollectionAdapter pddAdapter;
    private VipCollectionAdapter vipAdapter;

    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.go_see)
    Button go_see;

    @Override
    protected void initUI() {
        // ButterKnife.bind must run after setContentView because it looks up each @BindView id in
        // the inflated layout. Run any earlier, it would find no views to bind.
        setContentView(R.layout.fragment_consultation);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的收藏");
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The four lists are set up the same way: a vertical LinearLayoutManager, an adapter over
        // the matching list field, and the one shared diy_empty view as the empty view.
        shopRecyclerAdapter = new ShopCollectionAdapter(this, R.layout.items_taobao_collection, taobaoGuesChildtBeans);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(shopRecyclerAdapter);
        recyclerView.setEmptyView(diy_empty);

        jdAdapterList = new JdCollectionAdapter(this, R.layout.items_jd_collection, jdList);
        LinearLayoutManager jdLayoutManager = new LinearLayoutManager(this);
        jdLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewJd.setLayoutManager(jdLayoutManager);
        recyclerViewJd.setAdapter(jdAdapterList);
        recyclerViewJd.setEmptyView(diy_empty);

        pddAdapter = new PddCollectionAdapter(this, R.layout.items_pdd_collection, pddList);
        LinearLayoutManager pddLayoutManager = new LinearLayoutManager(this);
        pddLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewPdd.setLayoutManager(pddLayoutManager);
        recyclerViewPdd.setAdapter(pddAdapter);
        recyclerViewPdd.setEmptyView(diy_empty);

        vipAdapter = new VipCollectionAdapter(this, R.layout.items_vip_collection, vipList);
        LinearLayoutManager vipLayoutManager = new LinearLayoutManager(this);
        vipLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewVip.setLayoutManager(vipLayoutManager);
        recyclerViewVip.setAdapter(vipAdapter);
        recyclerViewVip.setEmptyView(diy_empty);

        // type is still 1 here, so only taobaoGuesChildtBeans is requested at start. The other
        // tabs load the first time they are selected, because their lists are still empty then.
        refesh();


    }

    /**
     * Shows the loading dialog, resets the active tab's counter to 1 and runs that tab's loader,
     * whose callbacks close the dialog again. Each loader clears its list only when its counter is
     * 1, so a refresh replaces the list rather than appending to it.
     */
    public void refesh() {
        showLoadingDialog();
        if (type == 1) {
            page1 = 1;
            getTbkListRequst();
        }
        if (type == 2) {
            page2 = 1;
            getJdCollect();
        }
        if (type == 3) {
            page3 = 1;
            getPddCollect();
        }
        if (type == 4) {
            page4 = 1;
            getVipCollect();

        }
    }

    /**
     * Every setter here dereferences one of the four adapters built in initData, so initData has
     * to have run before this method.
     */
    @Override
    protected void initListener() {
        shopRecyclerAdapter.setOnDeleteClickListener(new ShopCollectionAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View v, int pos) {
                // The codes passed to cancelCollectRequest are its own and differ from type: 1 is
                // taobaoGuesChildtBeans, 2 pddList, 3 jdList and 4 vipList. The swipe menu closes
                // as soon as the request starts, and the row stays until the refresh that follows
                // a successful cancel.
                cancelCollectRequest(1, pos);

                recyclerView.closeMenu();

            }
        });
        jdAdapterList.setOnDeleteClickListener(new JdCollectionAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View v, int pos) {
                cancelCollectRequest(3, pos);
                recyclerViewJd.closeMenu();
            }
        });
        pddAdapter.setOnDeleteClickListener(new PddCollectionAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View v, int pos) {
                cancelCollectRequest(2, pos);
                recyclerViewPdd.closeMenu();
            }
        });
        vipAdapter.setOnDeleteClickListener(new PddCollectionAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View v, int pos) {
                cancelCollectRequest(4, pos);
                recyclerViewVip.closeMenu();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more needs a stored token. Without one it opens login and returns without
                // changing any page counter.
                if (TextUtils.isEmpty(SPUtils.getStringData(CollectionActivity.this, "token", ""))) {
                    gotoLogin();
                    refreshLayout.finishRefresh();
                    return;

                }
                // The counter goes up before the loader runs, so the request asks for the next
                // page. For example, page2 going from 1 to 2 posts p=2 with per=6, and the loader
                // appends the result because the counter is no longer 1.
                if (type == 1) {
                    page1 = page1 + 1;
                    getTbkListRequst();
                } else if (type == 2) {
                    page2 = page2 + 1;
                    getJdCollect();
                } else if (type == 3) {
                    page3 = page3 + 1;
                    getPddCollect();
                } else if (type == 4) {
                    page4 = page4 + 1;
                    getVipCollect();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (TextUtils.isEmpty(SPUtils.getStringData(CollectionActivity.this, "token", ""))) {
                    gotoLogin();
                    refreshLayout.finishRefresh();
                    return;

                }
                // Pull to refresh resets only the active tab's counter to 1. The other tabs keep
                // their lists and counters until they are refreshed themselves.
                if (type == 1) {
                    page1 = 1;
                    getTbkListRequst();
                } else if (type == 2) {
                    page2 = 1;
                    getJdCollect();
                } else if (type == 3) {
                    page3 = 1;
                    getPddCollect();
                } else if (type == 4) {
                    page4 = 1;
                    getVipCollect();

                }
            }
        });
        shopRecyclerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes taobaoGuesChildtBeans directly, so the list must match what the
                // adapter shows. Only num_iid is passed on in the bundle.
                TaobaoGuestBean.TaobaoGuesChildtBean taobaoBean = taobaoGuesChildtBeans.get(position);
                if (taobaoBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("num_iid", taobaoBean.getNum_iid());
                    openActivity(PromotionDetailsActivity.class, bundle);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        jdAdapterList.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                GoodsRespBean goodsRespBean = jdList.get(position);
                if (goodsRespBean != null) {
                    // The goods object goes into a Bundle, and that Bundle is stored as the
                    // "goods" extra, so the receiving activity reads the Bundle extra first and
                    // then the Serializable inside it. The pddList and vipList taps use the same
                    // shape.
                    Intent intent = new Intent(CollectionActivity.this, JdDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", goodsRespBean);
                    intent.putExtra("goods", bundle);
                    startActivity(intent);

                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        pddAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                PDDBean pddBean = pddList.get(position);
                if (pddBean != null) {
                    Intent intent = new Intent(CollectionActivity.this, PddDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", pddBean);
                    intent.putExtra("goods", bundle);
                    startActivity(intent);

                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        vipAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                VIPBean vipBean = vipList.get(position);
                if (vipBean != null) {
                    Intent intent = new Intent(CollectionActivity.this, VipDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", vipBean);
                    intent.putExtra("goods", bundle);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stops any refresh or load-more animation left from the previous tab. It also
                // hides diy_empty, which all four lists share and which may still be showing from
                // another tab.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                diy_empty.setVisibility(View.GONE);
                switch (checkedId) {
                    case R.id.rb_my:
                        type = 1;
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerViewJd.setVisibility(View.GONE);
                        recyclerViewPdd.setVisibility(View.GONE);
                        recyclerViewVip.setVisibility(View.GONE);
                        // Only an empty list triggers a request, so returning to a tab that has
                        // loaded shows its cached items and keeps its page counter. The other
                        // three cases follow the same rule.
                        if (taobaoGuesChildtBeans.size() <= 0) {
                            refesh();
                        }

                        break;
                    case R.id.rb_direct:
                        type = 2;
                        recyclerView.setVisibility(View.GONE);
                        recyclerViewJd.setVisibility(View.VISIBLE);
                        recyclerViewPdd.setVisibility(View.GONE);
                        recyclerViewVip.setVisibility(View.GONE);
                        if (jdList.size() <= 0) {
                            refesh();

                        }

                        break;
                    case R.id.rb_next:
                        type = 3;
                        recyclerView.setVisibility(View.GONE);
                        recyclerViewJd.setVisibility(View.GONE);
                        recyclerViewPdd.setVisibility(View.VISIBLE);
                        recyclerViewVip.setVisibility(View.GONE);
                        if (pddList.size() <= 0) {

                            refesh();
                        }

                        break;
                    case R.id.rb_nextVip:
                        type = 4;
                        recyclerView.setVisibility(View.GONE);
                        recyclerViewJd.setVisibility(View.GONE);
                        recyclerViewPdd.setVisibility(View.GONE);
                        recyclerViewVip.setVisibility(View.VISIBLE);
                        if (vipList.size() <= 0) {

                            refesh();
                        }

                        break;
                }
            }
        });
    }

    @Override
    protected void ReceiverIsLoginMessage() {
        super.ReceiverIsLoginMessage();

        // After a login message this waits 1000 ms and then calls autoRefresh. That fires
        // onRefresh, which now finds a token and reloads page 1 of the active tab. The null check
        // guards the bound field at the moment the delayed task runs.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (refreshLayout != null)
                    refreshLayout.autoRefresh();
            }
        }, 1000);


    }

    @Override
    protected void ReceiverBroadCastMessage(String action, String message, Serializable serializableExtra, Intent data) {
        super.ReceiverBroadCastMessage(action, message, serializableExtra, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * First of two steps for jdList. It posts page2 with per=6 and reads data.goods_allid, a
     * comma-separated id string. The ids are then handed to getJdGoodsMsgRequest, which fetches
     * the goods and fills jdList.
     */
    private void getJdCollect() {
        RequestParams params = new RequestParams();
        params.put("p", page2);
        params.put("per", 6);
        HttpUtils.post("https://api.shop-backend.example/app.php/JingdongCollect/getCollectList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.d("<-------", "请求响应:------->" + responseString);
                closeLoadingDialog();
                try {
                    JSONObject object = new JSONObject(responseString);
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    // With a non-zero code nothing past this point runs, so jdList stays unchanged
                    // and only the animations above are stopped.
                    if (object.getInt("code") == 0) {
                        String goodAllid = object.getJSONObject("data").getString("goods_allid");
                        // An empty id string means this page has no ids. Page 1 then clears jdList
                        // so the tab shows empty, while later pages keep what is already loaded.
                        if ("" .equals(goodAllid)) {
                            if (page2 == 1) {
                                jdList.clear();
                            }
                            jdAdapterList.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // Each id becomes a Long, so "12,5,9" gives {12, 5, 9}. This array fixes
                        // the order that getJdGoodsMsgRequest rebuilds, while the raw string
                        // itself is sent as skuIds.
                        String[] jdIdsList = object.getJSONObject("data").getString("goods_allid").split(",");
                        Long[] ids = new Long[jdIdsList.length];

                        for (int i = 0; i < jdIdsList.length; i++) {
                            ids[i] = Long.valueOf(jdIdsList[i]);
                        }
                        getJdGoodsMsgRequest(object.getJSONObject("data").getString("goods_allid"), ids);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Single-step loader for pddList. The handler parses the body into Response<PDDBean> through
     * the TypeToken, and the page's items come from data.list. Page 1 clears pddList before
     * appending, a null or empty page appends nothing, and an unsuccessful response still notifies
     * the adapter with the list unchanged.
     */
    private void getPddCollect() {
        RequestParams params = new RequestParams();
        params.put("p", page3);
        params.put("per", 6);
        HttpUtils.post("https://api.shop-backend.example//app.php?c=PddCollect&a=getCollectList", params, new onOKJsonHttpResponseHandler<PDDBean>(new TypeToken<Response<PDDBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Response<PDDBean> pddBeanResponse) {
                closeLoadingDialog();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if (pddBeanResponse.isSuccess()) {
                    List<PDDBean> pddBeans = pddBeanResponse.getData().getList();

                    if (page3 == 1) {
                        pddList.clear();
                    }
                    if (pddBeans != null && pddBeans.size() > 0) {

                        pddList.addAll(pddBeans);
                    }

                }
                pddAdapter.notifyDataSetChanged();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

        });
    }

    /**
     * Works like getJdCollect for page4: it fetches only data.goods_allid. An empty string clears
     * vipList on page 1 and notifies the adapter. Any other value goes to getGoodsMsgRequest,
     * which loads the goods for those ids into vipList.
     */
    private void getVipCollect() {
        RequestParams params = new RequestParams();
        params.put("p", page4);
        params.put("per", 6);
        HttpUtils.post("https://api.shop-backend.example//app.php?c=VipCollect&a=getCollectList", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                closeLoadingDialog();
                try {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    JSONObject object = new JSONObject(responseString);
                    if (object.getInt("code") == 0) {
                        String goodsAllid = object.getJSONObject("data").getString("goods_allid");
                        if ("" .equals(goodsAllid)) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (page4 == 1) {
                                vipList.clear();
                            }
                            vipAdapter.notifyDataSetChanged();

                            return;
                        } else {
                            Log.d("121c1c1c11c1", object.getJSONObject("data").getString("goods_allid"));
                            getGoodsMsgRequest(object.getJSONObject("data").getString("goods_allid"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取商品详情
    private void getVipList(String goodIds) {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);

        RequestParams params = new RequestParams();
        params.put("data_type", PddClient.data_type);
        params.put("client_id", PddClient.client_id);
        params.put("goods_id_list", "[" + goodIds + "]");
        HttpUtils.post1("https://api.shop-backend.example//app.php?c=Pdd&a=getGoodsList", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject response = new JSONObject(responseString);
                    if (!"0" .equals(response.getString("code"))) {
                        return;
                    }
                    JSONArray jsonArray = response.getJSONObject("data").getJSONArray("list");

                    if (page4 == 1) {
                        vipList.clear();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        //商品实际价格
                        double min_group_price = Double.valueOf(object.getString("min_group_price"));
                        //优惠卷金额
                        double coupon_discount = Double.valueOf(object.getString("coupon_discount"));
                        //佣金比例
                        String yongjinbili = df.format(Double.valueOf(object.getString("promotion_rate")) / 1000.00);
                        //计算实际佣金
                        double commission = (min_group_price - coupon_discount) * Double.valueOf(yongjinbili);

                        object.put("commission", df.format(commission * SPUtils.getIntData(CollectionActivity.this, "rate", 0) / 100.00));
                        vipList.add(gson.fromJson(object.toString(), VIPBean.class));

                    }
                    vipAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });

    }

    //获取商品详情
    private void getGoodsMsgRequest(String goodIds) {
        // Second step for vipList. It sends the whole comma-separated id string as goods_id and
        // reads data.list as VIPBean items. On success, page 1 clears vipList before appending.
        // Any exception while reading or adding the list is dropped, so the adapter is still
        // notified with whatever vipList holds at that point.
        RequestParams params = new RequestParams();
        params.put("goods_id", goodIds);
        HttpUtils.post("https://api.shop-backend.example//app.php?c=Vip&a=getGoodsDetail", params, new onOKJsonHttpResponseHandler<VIPBean>(new TypeToken<Response<VIPBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Response<VIPBean> vipBeanResponse) {
                if (vipBeanResponse.isSuccess()) {
                    if (page4 == 1) {
                        vipList.clear();
                    }
                    try {
                        List<VIPBean> vipBeens = vipBeanResponse.getData().getList();
                        vipList.addAll(vipBeens);
                    } catch (Exception e) {

                    }
                    vipAdapter.notifyDataSetChanged();
                } else {
                    // When the result is not a success, the server's msg is shown and vipList is
                    // left untouched.
                    showToast(vipBeanResponse.getMsg());
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }


        });

    }

    //请求京东商品详情
    private void getJdGoodsMsgRequest(String skuIds, Long[] ids) {
        // Second step for jdList: requests the goods for the skuIds string with isCoupon set to 0.
        // onFinish runs after both success and failure, so the loading dialog and the animations
        // are always ended there.
        RequestParams params = new RequestParams();
        params.put("skuIds", skuIds);
        params.put("isCoupon", 0);
        HttpUtils.post("https://api.shop-backend.example/app.php/jd/getJdUnionItems", params, new onOKJsonHttpResponseHandler<JDLBYListBean>(new TypeToken<Response<JDLBYListBean>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Response<JDLBYListBean> jdlbyListBeanResponse) {
                if (jdlbyListBeanResponse.isSuccess()) {
                    Log.d("<-------", "请求响应:------->" + (jdlbyListBeanResponse.getData() != null ? jdlbyListBeanResponse.getData().totalCount : null));
                    // Queues message 0 to handler, whose handleMessage runs later on the thread
                    // that created the activity. It notifies jdAdapterList and stops both
                    // animations. The message is sent before the checks below, so the adapter is
                    // notified even when they return early.
                    handler.sendEmptyMessage(0);
                    if (jdlbyListBeanResponse.getData() == null || jdlbyListBeanResponse.getData().list == null) {
                        return;
                    }

                    if (jdlbyListBeanResponse.getData().list.size() <= 0) {
                        return;
                    }
                    // Page 1 replaces jdList and later pages append to it. An empty or missing
                    // result has already returned above, so on page 1 the old items stay in that
                    // case.
                    if (page2 == 1) {
                        jdList.clear();
                    }

                    // keep the collected order of the sku ids
                    for (int i = 0; i < ids.length; i++) {
                        // Each requested id is compared with the skuId of every returned item. For
                        // example, ids {12, 5} with a response ordered 5, 12 add 12 first and then
                        // 5. An id with no matching item is skipped, and a skuId returned twice is
                        // added twice.
                        String skuId = String.valueOf(ids[i]);
                        for (int j = 0; j < jdlbyListBeanResponse.getData().list.size(); j++) {
                            String id = jdlbyListBeanResponse.getData().list.get(j).skuId;

                            if (skuId.equals(id)) {
                                jdList.add(jdlbyListBeanResponse.getData().list.get(j));
                            }
                        }
                    }
                    jdAdapterList.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }


    /**
     * One page counter per tab: page1 for type 1 through page4 for type 4. Each starts at 1, is
     * sent as p with per=6, is reset to 1 on refresh and goes up by one on load more, and its
     * loader clears the list only when it equals 1.
     */
    private int page1 = 1;
    private int page2 = 1;
    private int page3 = 1;
    private int page4 = 1;
    DecimalFormat df = new DecimalFormat("0.00");
    Gson gson = new Gson();

    //请求淘宝列表
    private void getTbkListRequst() {
        RequestParams params = new RequestParams();
        params.put("p", page1);
        params.put("per", 6);
        HttpUtils.post("https://api.shop-backend.example//app.php?c=TbGoodsCollect&a=getCollectList", params, new onOKJsonHttpResponseHandler<TaobaoGuestBean>(new TypeToken<Response<TaobaoGuestBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Response<TaobaoGuestBean> taobaoGuestBeanResponse) {
                closeLoadingDialog();
                if (taobaoGuestBeanResponse.isSuccess()) {
                    List<TaobaoGuestBean.TaobaoGuesChildtBean> childtBeanList = taobaoGuestBeanResponse.getData().getList();

                    if (page1 == 1) {
                        taobaoGuesChildtBeans.clear();
                    }

                    taobaoGuesChildtBeans.addAll(childtBeanList);

                }
                shopRecyclerAdapter.notifyDataSetChanged();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }

            }

        });
    }

    /**
     * Built with no looper argument, so it binds to the looper of the thread that constructs the
     * activity. getJdGoodsMsgRequest sends it message 0, and any message it gets notifies
     * jdAdapterList and ends both animations.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            jdAdapterList.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            super.handleMessage(msg);
        }
    };

    //请求取消收藏接口
    private void cancelCollectRequest(int type, int pos) {
        RequestParams params = new RequestParams();
        String url = "";
        switch (type) {
            case 1:
                params.put("goods_id", taobaoGuesChildtBeans.get(pos).getNum_iid());
                url = "https://api.shop-backend.example//app.php?c=TbGoodsCollect&a=cancelCollect";
                break;
            case 2:
                params.put("goods_id", pddList.get(pos).getGoods_id());
                url = "https://api.shop-backend.example//app.php?c=PddCollect&a=cancelCollect";
                break;
            case 3:
                params.put("goods_id", jdList.get(pos).skuId);
                url = "https://api.shop-backend.example//app.php?c=JingdongCollect&a=cancelCollect";
                break;
            case 4:
                params.put("goods_id", vipList.get(pos).getGoodsId());
                url = "https://api.shop-backend.example//app.php?c=VipCollect&a=cancelCollect";
                break;

        }

        // The list is not edited here. With code 0, autoRefresh fires onRefresh, which reloads
        // page 1 of the active tab, and the removed item is gone after that reload. Any other code
        // shows msg. onStart and onFinish show and close the loading dialog around the request.
        HttpUtils.post(url, params, new TextHttpResponseHandler() {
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
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject object = new JSONObject(responseString);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    if (code == 0) {
                        refreshLayout.autoRefresh();
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static CollectionActivity activity;


    @OnClick(R.id.go_see)
    public void onViewClicked(View view) {
        // go_see opens the browse screen that matches the active tab and then finishes this
        // activity, so this screen is no longer in the back stack when that one is left.
        switch (view.getId()) {
            case R.id.go_see:
                switch (type) {
                    case 1:
                        openActivity(TaoBaoActivity.class);
                        break;
                    case 2:
                        openActivity(JdActivity.class);
                        break;
                    case 3:
                        openActivity(PddActivity.class);
                        break;
                    case 4:
                        openActivity(VIPActivity.class);
                        break;
                }
                finish();
                break;
        }
    }
}
