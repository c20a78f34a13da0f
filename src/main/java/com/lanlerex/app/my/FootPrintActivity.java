/*
 * Shows the user's browsing footprint in four two-column grids, one per goods source (tb, jd, pdd,
 * vip), toggled by a radio group; only one grid is visible at a time. The `type` field (1 tb, 2
 * jd, 3 pdd, 4 vip) records the active tab, and pull-to-refresh, load-more and the "go see" button
 * all dispatch on it. Each source keeps its own list, adapter and page counter, and fetches pages
 * of 6 from a footprint-list endpoint. The tb and pdd lists come back as goods directly. The jd
 * and vip requests instead return a comma-separated id string, which a second request turns into
 * goods details. Removing one item posts a cancel request and then auto-refreshes; clearing
 * everything empties all four lists locally once the server confirms.
 */
package com.lanlerex.app.my;

import android.content.DialogInterface;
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
import com.lanlerex.app.activity.CustomDialog;
import com.lanlerex.app.activity.JdActivity;
import com.lanlerex.app.activity.JdDetailsActivity;
import com.lanlerex.app.activity.PddActivity;
import com.lanlerex.app.activity.PddDetailsActivity;
import com.lanlerex.app.activity.PromotionDetailsActivity;
import com.lanlerex.app.activity.TaoBaoActivity;
import com.lanlerex.app.activity.VIPActivity;
import com.lanlerex.app.activity.VipDetailsActivity;
import com.lanlerex.app.adapter.JdFooterAdapter;
import com.lanlerex.app.adapter.PddFooterAdapter;
import com.lanlerex.app.adapter.TBFooterAdapter;
import com.lanlerex.app.adapter.VipFooterAdapter;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.GoodsRespBean;
import com.lanlerex.app.bean.JDLBYListBean;
import com.lanlerex.app.bean.PDDBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.bean.TaobaoGuestBean;
import com.lanlerex.app.bean.VIPBean;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.utils.MyRecyclerView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 足迹
 */

public class FootPrintActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;//标题栏左边文字
    @BindView(R.id.tv_title)
    TextView tvTitle;//标题栏中间文字
    @BindView(R.id.tv_right)
    TextView tv_right;//标题栏右边文字
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;//tb
    @BindView(R.id.recyclerView_jd)
    MyRecyclerView recyclerViewJd;//jd
    @BindView(R.id.recyclerView_pdd)
    MyRecyclerView recyclerViewPdd;//pdd
    @BindView(R.id.recyclerView_vip)
    MyRecyclerView recyclerViewVip;//vip
    @BindView(R.id.rg_type)
    RadioGroup rgType;//切换
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.diy_empty)
    View diy_empty;//没有物品的view
    private GridLayoutManager gridrLayoutManager;
    private TBFooterAdapter shopRecyclerAdapter;//淘宝
    private JdFooterAdapter jdAdapterList;//京东
    private PddFooterAdapter pddAdapter;//拼多多
    private VipFooterAdapter vipAdapter;//唯品会

    /**
     * The delete button currently revealed by a long press, shared by all four grids. Each long
     * press hides the previous one before showing its own, so at most one delete button is visible
     * at a time.
     */
    View curr = null;
    /**
     * Backing lists handed to the adapters in initData; every fetch mutates these same instances
     * and then calls notifyDataSetChanged, so they must never be reassigned.
     */
    List<TaobaoGuestBean.TaobaoGuesChildtBean> taobaoGuesChildtBeans = new ArrayList<>();
    List<GoodsRespBean> jdList = new ArrayList<>();
    List<PDDBean> pddList = new ArrayList<>();
    List<VIPBean> vipList = new ArrayList<>();

    DecimalFormat df = new DecimalFormat("0.00");//格式化小数
    Gson gson = new Gson();

    /**
     * Every counter starts at 1, is reset to 1 on refresh and is incremented on load-more for its
     * own tab only. A response for page 1 replaces that tab's list, and any later page is appended
     * to it.
     */
    private int page1 = 1;//tb页码
    private int page2 = 1;//jd页码
    private int page3 = 1;//pdd页码
    private int page4 = 1;//vip页码


    @Override
    protected void initUI() {
        // The layout must be inflated before ButterKnife.bind, because binding looks up every
        // @BindView id in the content view that is already set.
        setContentView(R.layout.fragment_footer);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的足迹");
        tv_right.setText("清除");
        tv_right.setVisibility(View.VISIBLE);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All four adapters share the item layout and wrap the list fields directly, so the
        // adapters see changes to those lists without being reset.
        shopRecyclerAdapter = new TBFooterAdapter(FootPrintActivity.this, R.layout.items_footer, taobaoGuesChildtBeans);
        // Two columns per row. The other three grids rely on GridLayoutManager's default vertical
        // orientation instead of setting it explicitly.
        gridrLayoutManager = new GridLayoutManager(this, 2);
        gridrLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridrLayoutManager);
        recyclerView.setAdapter(shopRecyclerAdapter);
        // The same diy_empty view is registered with all four recycler views; the tab switch hides
        // it before showing another grid.
        recyclerView.setEmptyView(diy_empty);

        jdAdapterList = new JdFooterAdapter(FootPrintActivity.this, R.layout.items_footer, jdList);

        GridLayoutManager jdLayoutManager = new GridLayoutManager(this, 2);
        recyclerViewJd.setLayoutManager(jdLayoutManager);
        recyclerViewJd.setAdapter(jdAdapterList);
        recyclerViewJd.setEmptyView(diy_empty);
        pddAdapter = new PddFooterAdapter(FootPrintActivity.this, R.layout.items_footer, pddList);
        GridLayoutManager pddLayoutManager = new GridLayoutManager(this, 2);
        recyclerViewPdd.setLayoutManager(pddLayoutManager);
        recyclerViewPdd.setAdapter(pddAdapter);
        recyclerViewPdd.setEmptyView(diy_empty);
        vipAdapter = new VipFooterAdapter(FootPrintActivity.this, R.layout.items_footer, vipList);
        GridLayoutManager vipLayoutManager = new GridLayoutManager(this, 2);
        recyclerViewVip.setLayoutManager(vipLayoutManager);
        recyclerViewVip.setAdapter(vipAdapter);
        recyclerViewVip.setEmptyView(diy_empty);


        // Only the tab matching the current type (1 on first start, from the field initializer) is
        // loaded. The other three stay empty until their tab is selected, and the tab switch then
        // triggers an autoRefresh.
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


    @Override
    protected void initListener() {
        shopRecyclerAdapter.setOnDeleteClickListener(new TBFooterAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View v, int position) {
                // Item-delete codes passed to cancelCollectRequest differ from the tab type
                // values: tb is 1 in both, but here pdd is 2 and jd is 3, while type uses 2 for jd
                // and 3 for pdd.
                cancelCollectRequest(1, position);
            }
        });
        jdAdapterList.setOnDeleteClickListener(new JdFooterAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View v, int position) {
                // jd is code 3 in cancelCollectRequest's switch, although its tab type is 2.
                cancelCollectRequest(3, position);
            }
        });
        pddAdapter.setOnDeleteClickListener(new PddFooterAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View v, int position) {
                // pdd is code 2 in cancelCollectRequest's switch, although its tab type is 3.
                cancelCollectRequest(2, position);
            }
        });
        vipAdapter.setOnDeleteClickListener(new VipFooterAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View v, int position) {
                cancelCollectRequest(4, position);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // With no stored token nothing is requested: the user is sent to login and the
                // indicator is stopped here, since no response callback would stop it.
                if (TextUtils.isEmpty(SPUtils.getStringData(FootPrintActivity.this, "token", ""))) {
                    gotoLogin();
                    refreshlayout.finishLoadMore();
                } else {
                    // Only the active tab's page counter advances. For example, on the jd tab with
                    // page2 at 1, a load-more sets page2 to 2 and leaves the other three counters
                    // untouched.
                    if (type == 1) {
                        page1++;
                        getTbkListRequst();
                    } else if (type == 2) {
                        page2++;
                        getJdCollect();
                    } else if (type == 3) {
                        page3++;
                        getPddCollect();
                    } else if (type == 4) {
                        page4++;
                        getVipCollect();
                    }
                }

            }

            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshlayout) {
                // Same token gate as load-more. Without the explicit finishRefresh the refresh
                // header would keep spinning.
                if (TextUtils.isEmpty(SPUtils.getStringData(FootPrintActivity.this, "token", ""))) {
                    gotoLogin();
                    refreshlayout.finishRefresh();
                } else {
                    // Refresh restarts the active tab at page 1, so the success handler clears the
                    // list before adding the fresh page.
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

            }
        });


        shopRecyclerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the tb list directly, which holds because this adapter was
                // built on that same list.
                TaobaoGuestBean.TaobaoGuesChildtBean bean = taobaoGuesChildtBeans.get(position);
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    // The tb detail screen receives only the item's num_iid. The jd, pdd and vip
                    // details below receive the whole bean as a Serializable under "goods".
                    bundle.putString("num_iid", bean.getNum_iid());
                    openActivity(PromotionDetailsActivity.class, bundle);

                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning true consumes the long press so it is not also delivered as a click;
                // the found del_item view becomes the new curr.
                if (curr != null)
                    curr.setVisibility(View.GONE);
                View v = view.findViewById(R.id.del_item);
                v.setVisibility(View.VISIBLE);
                curr = v;
                return true;
            }
        });
        jdAdapterList.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                GoodsRespBean bean = jdList.get(position);
                if (bean != null) {
                    Intent intent = new Intent(FootPrintActivity.this, JdDetailsActivity.class);

                    Bundle bundle = new Bundle();
                    // The bean is wrapped in a Bundle that is itself stored as the "goods" extra,
                    // so the details screen must read the bundle first, not the bean.
                    bundle.putSerializable("goods", bean);
                    intent.putExtra("goods", bundle);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (curr != null)
                    curr.setVisibility(View.GONE);
                View v = view.findViewById(R.id.del_item);
                v.setVisibility(View.VISIBLE);
                curr = v;
                return true;
            }
        });
        pddAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                PDDBean bean = pddList.get(position);
                if (bean != null) {
                    Intent intent = new Intent(FootPrintActivity.this, PddDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", bean);
                    intent.putExtra("goods", bundle);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (curr != null)
                    curr.setVisibility(View.GONE);
                View v = view.findViewById(R.id.del_item);
                v.setVisibility(View.VISIBLE);
                curr = v;
                return true;
            }
        });
        vipAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                VIPBean bean = vipList.get(position);
                if (bean != null) {
                    Intent intent = new Intent(FootPrintActivity.this, VipDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", bean);
                    intent.putExtra("goods", bundle);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (curr != null)
                    curr.setVisibility(View.GONE);
                View v = view.findViewById(R.id.del_item);
                v.setVisibility(View.VISIBLE);
                curr = v;
                return true;
            }
        });
        // Switching tabs stops any running refresh or load-more and swaps which grid is visible.
        // It refreshes only when the newly selected list is still empty, so revisiting a loaded
        // tab keeps its items and page counter.
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // diy_empty is shared, so it is hidden here; the newly shown grid then decides
                // whether to show it again.
                diy_empty.setVisibility(View.GONE);
                switch (checkedId) {
                    case R.id.rb_my:
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerViewJd.setVisibility(View.GONE);
                        recyclerViewPdd.setVisibility(View.GONE);
                        recyclerViewVip.setVisibility(View.GONE);
                        if (taobaoGuesChildtBeans.size() <= 0)
                            refreshLayout.autoRefresh();
                        type = 1;
                        break;
                    case R.id.rb_direct:
                        recyclerView.setVisibility(View.GONE);
                        recyclerViewJd.setVisibility(View.VISIBLE);
                        recyclerViewPdd.setVisibility(View.GONE);
                        recyclerViewVip.setVisibility(View.GONE);
                        if (jdList.size() <= 0)
                            refreshLayout.autoRefresh();
                        type = 2;
                        break;
                    case R.id.rb_next:
                        recyclerView.setVisibility(View.GONE);
                        recyclerViewJd.setVisibility(View.GONE);
                        recyclerViewPdd.setVisibility(View.VISIBLE);
                        recyclerViewVip.setVisibility(View.GONE);
                        if (pddList.size() <= 0)
                            refreshLayout.autoRefresh();
                        type = 3;
                        break;
                    case R.id.rb_nextVip:
                        recyclerView.setVisibility(View.GONE);
                        recyclerViewJd.setVisibility(View.GONE);
                        recyclerViewPdd.setVisibility(View.GONE);
                        recyclerViewVip.setVisibility(View.VISIBLE);
                        if (vipList.size() <= 0)
                            refreshLayout.autoRefresh();
                        type = 4;
                        break;
                }
            }
        });

    }


    /**
     * Runs on the thread that created the activity. The jd details success handler sends it a
     * message to refresh the jd grid and stop both indicators, and it ignores the message's
     * content.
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

    @Override
    protected void ReceiverIsLoginMessage() {
        super.ReceiverIsLoginMessage();
        // Reloads the active tab 1000 ms after a login broadcast. refreshLayout is checked for
        // null in case the views are gone by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null)
                    refreshLayout.autoRefresh();
            }
        }, 1000);

    }

    @Override
    protected void ReceiverBroadCastMessage(String messageType, String action, Serializable serisObj, Intent it) {
        super.ReceiverBroadCastMessage(messageType, action, serisObj, it);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * jdcollect
     */
    private void getJdCollect() {
        // First step of the jd two-step load: this footprint page yields only a comma-separated id
        // string under data.goods_allid, and getJdGoodsMsgRequest turns it into goods.
        RequestParams params = new RequestParams();
        params.put("p", page2);
        // Page size is 6 for every source's footprint request.
        params.put("per", 6);
        params.put("goods_method", "jd");
        HttpUtils.post("https://api.shop.example//app.php?c=UserFootprint&a=getFootprintList", params, new TextHttpResponseHandler() {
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
                    JSONObject jsonObject = new JSONObject(responseString);

                    // Indicators are stopped as soon as the id list arrives. The details request
                    // stops them again in its own onFinish.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    if (jsonObject.getInt("code") == 0) {
                        // An empty id string means no more footprints. On page 1 the list is
                        // cleared so the grid shows empty, while on later pages the already loaded
                        // items stay and nothing more is requested.
                        if ("".equals(jsonObject.getJSONObject("data").getString("goods_allid"))) {
                            if (page2 == 1) {
                                jdList.clear();
                            }
                            jdAdapterList.notifyDataSetChanged();

                            return;
                        }
                        // For example, "101,205" splits into {"101","205"} and parses to
                        // Long[]{101, 205}. The raw string is sent as skuIds and the parsed array
                        // is kept to restore the footprint order.
                        String[] elements = jsonObject.getJSONObject("data").getString("goods_allid").split(",");
                        Long[] ids = new Long[elements.length];
                        for (int i = 0; i < elements.length; i++) {
                            ids[i] = Long.valueOf(elements[i]);
                        }
                        if (ids.length > 0) {
                            getJdGoodsMsgRequest(jsonObject.getJSONObject("data").getString("goods_allid"), ids);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /***
     * pddpageinfo
     */
    private void getPddCollect() {

        // Unlike jd and vip, the pdd footprint endpoint returns the goods themselves, parsed by
        // the generic handler into Response<PDDBean>.
        RequestParams params = new RequestParams();
        params.put("p", page3);
        params.put("per", 6);
        params.put("goods_method", "pdd");
        HttpUtils.post("https://api.shop.example//app.php?c=UserFootprint&a=getFootprintList", params, new onOKJsonHttpResponseHandler<PDDBean>(new TypeToken<Response<PDDBean>>() {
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
            public void onSuccess(int statusCode, Response<PDDBean> data) {
                closeLoadingDialog();
                List<PDDBean> list;
                // A failed response shows no toast; the grid is still notified and the indicators
                // stopped, so the list stays as it was.
                if (data.isSuccess()) {
                    list = data.getData().getList();
                    if (page3 == 1) {
                        pddList.clear();
                    }
                    pddList.addAll(list);

                }
                pddAdapter.notifyDataSetChanged();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /***
     * vipageinfo
     */
    private void getVipCollect() {

        RequestParams params = new RequestParams();
        params.put("p", page4);
        params.put("per", 6);
        params.put("goods_method", "vip");
        // First step of the vip two-step load: the id string under data.goods_allid is forwarded
        // to getGoodsMsgRequest, which fetches the goods.
        HttpUtils.post("https://api.shop.example//app.php?c=UserFootprint&a=getFootprintList", params, new TextHttpResponseHandler() {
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
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    if (jsonObject.getInt("code") == 0) {
                        // Same end-of-data rule as jd: an empty id string clears the list only on
                        // page 1, then returns without a details request.
                        if ("".equals(jsonObject.getJSONObject("data").getString("goods_allid"))) {
                            if (page4 == 1) {
                                vipList.clear();
                            }
                            vipAdapter.notifyDataSetChanged();
                            return;
                        }
                        // The id string is passed unparsed, unlike jd, and the details response is
                        // appended in whatever order the server returns it.
                        getGoodsMsgRequest(jsonObject.getJSONObject("data").getString("goods_allid"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }


    /**
     * vip
     */
    private void getGoodsMsgRequest(String goods_id) {
        // Second step for vip. Whether it replaces or appends depends on page4 as it is when the
        // response arrives.
        RequestParams params = new RequestParams();
        params.put("goods_id", goods_id);
        HttpUtils.post("https://api.shop.example//app.php?c=Vip&a=getGoodsDetail", params, new onOKJsonHttpResponseHandler<VIPBean>(new TypeToken<Response<VIPBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }

            @Override
            public void onSuccess(int statusCode, Response<VIPBean> data) {
                if (data.isSuccess()) {
                    if (page4 == 1) {
                        vipList.clear();
                    }
                    List<VIPBean> list;
                    // Any exception while reading the list, such as a missing data object, is
                    // swallowed. The grid is still notified and the indicators stopped below, so a
                    // bad page leaves the list as it was, or empty if page 1 had just cleared it.
                    try {
                        list = data.getData().getList();
                        vipList.addAll(list);
                    } catch (Exception e) {

                    }

                    vipAdapter.notifyDataSetChanged();
                } else {
                    showToast(data.getMsg());
                }
                // Unlike the other handlers, refreshLayout is used here without a null check.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * jd
     */
    private void getJdGoodsMsgRequest(String collid, Long[] ids) {
        // Second step for jd. ids carries the footprint order, because the response list is
        // matched back against it rather than used in the order it arrives.
        RequestParams params = new RequestParams();
        params.put("skuIds", collid);
        HttpUtils.post("https://api.shop.example/app.php/jd/getJdUnionItems", params, new onOKJsonHttpResponseHandler<JDLBYListBean>(new TypeToken<Response<JDLBYListBean>>() {
        }) {

            @Override
            public void onStart() {
                super.onStart();
            }

            // onFinish closes the loading dialog and stops the indicators whether the request
            // succeeded or failed, because onFailure here does nothing.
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
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, Response<JDLBYListBean> data) {
                if (data.isSuccess()) {
                    if (data.getData() != null) {
                        Log.d("<-------", "请求响应:------->" + data.getData().totalCount);
                    }
                    // The handler message is sent before the emptiness checks, so even an empty or
                    // null list still refreshes the grid and stops the indicators.
                    handler.sendEmptyMessage(0);
                    if (data.getData() == null || data.getData().list == null) {
                        return;
                    }
                    if (data.getData().list.size() <= 0) {
                        return;
                    }
                    // The list is cleared only once a non-empty page 1 has arrived; an empty
                    // response on page 1 leaves the old items in place.
                    if (page2 == 1) {
                        jdList.clear();
                    }
                    // keep the order of the footprint id list
                    for (int i = 0; i < ids.length; i++) {
                        String skuId = String.valueOf(ids[i]);
                        for (int j = 0; j < data.getData().list.size(); j++) {
                            // For example, ids {30, 10} and a response ordered [10, 30] add 30
                            // then 10. Each id can add more than one item if several response
                            // entries share its skuId, and ids with no match add nothing.
                            if (skuId.equals(data.getData().list.get(j).skuId)) {
                                jdList.add(data.getData().list.get(j));
                            }
                        }
                    }
                    jdAdapterList.notifyDataSetChanged();
                }
            }
        });
    }

    private void getTbkListRequst() {
        // The tb footprint endpoint, like pdd, returns goods directly under data, so one request
        // fills the grid.
        RequestParams params = new RequestParams();
        params.put("p", page1);
        params.put("per", 6);
        params.put("goods_method", "tb");
        HttpUtils.post("https://api.shop.example//app.php?c=UserFootprint&a=getFootprintList", params, new onOKJsonHttpResponseHandler<TaobaoGuestBean>(new TypeToken<Response<TaobaoGuestBean>>() {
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
            public void onSuccess(int statusCode, Response<TaobaoGuestBean> data) {
                closeLoadingDialog();
                List<TaobaoGuestBean.TaobaoGuesChildtBean> list;
                if (data.isSuccess()) {
                    list = data.getData().getList();
                    // Page 1 replaces the list and later pages append to it. On failure the
                    // server's msg is toasted and the list is left untouched.
                    if (page1 == 1) {
                        taobaoGuesChildtBeans.clear();
                    }
                    taobaoGuesChildtBeans.addAll(list);

                } else {
                    showToast(data.getMsg());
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
     * 取消足迹请求
     *
     * @param methodId 1 tb, 2 pdd, 3 jd, 4 vip
     * @param position 列表中的位置
     */
    private void cancelCollectRequest(final int methodId, int position) {

        // The position must be valid for the list picked by methodId. An unmatched methodId sends
        // no goods_id or goods_method at all.
        RequestParams p = new RequestParams();

        switch (methodId) {
            case 1://tb
                p.put("goods_id", taobaoGuesChildtBeans.get(position).getNum_iid());
                p.put("goods_method", "tb");
                break;
            case 2://pdd
                p.put("goods_id", pddList.get(position).getGoods_id());
                p.put("goods_method", "pdd");
                break;
            case 3://jd
                p.put("goods_id", jdList.get(position).skuId);
                p.put("goods_method", "jd");
                break;
            case 4://vip
                p.put("goods_id", vipList.get(position).getGoodsId());
                p.put("goods_method", "vip");
                break;
        }
        // On success the server removes the footprint and autoRefresh reloads the active tab from
        // page 1. Nothing is removed from the local list directly.
        HttpUtils.post("https://api.shop.example//app.php?c=UserFootprint&a=cancelFootprint", p, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    // Any code other than 0 only toasts the server's msg. If the body is not JSON
                    // the exception is just printed, and onFinish still closes the dialog.
                    if (code == 0) {
                        refreshLayout.autoRefresh();
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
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
     * delall
     * 删除所有的足迹
     */
    private void delAllFooter() {
        // No parameters are sent: the request clears every footprint of every source at once.
        RequestParams p = new RequestParams();
        HttpUtils.post("https://api.shop.example//app.php?c=UserFootprint&a=deleteAllFootprint", p, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    // On code 0 all four lists are emptied locally and each adapter is notified,
                    // with no reload, so every tab shows empty.
                    if (code == 0) {
                        taobaoGuesChildtBeans.clear();
                        shopRecyclerAdapter.notifyDataSetChanged();
                        jdList.clear();
                        jdAdapterList.notifyDataSetChanged();
                        pddList.clear();
                        pddAdapter.notifyDataSetChanged();
                        vipList.clear();
                        vipAdapter.notifyDataSetChanged();
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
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

    public void delAll() {
        // Asks for confirmation before clearing everything. Only the positive button calls
        // delAllFooter, after dismissing the dialog; the negative button just dismisses.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确认清空所有足迹？");
        builder.setTitle("");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                delAllFooter();

            }
        });
        builder.setNegativeButton("我再想想",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();


    }

    /**
     * The active tab: 1 tb, 2 jd, 3 pdd, 4 vip. Its initial 1 matches the tb grid that initData
     * loads first, and the radio group listener updates it.
     */
    int type = 1;

    public static FootPrintActivity activity;


    @OnClick({R.id.tv_right, R.id.go_see})
    public void onViewClicked(View view) {
        // tv_right is the "清除" title button set up in initData and opens the clear-all
        // confirmation; go_see is assumed to sit inside the shared empty view.
        switch (view.getId()) {
            case R.id.tv_right:
                delAll();
                break;
            case R.id.go_see:
                // Opens the listing screen of the active tab's source; a type outside 1 to 4 opens
                // nothing.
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
                // This screen closes after go_see whether or not a listing screen was opened.
                finish();
                break;
        }
    }
}
