/*
 * Flash-sale screen with a horizontal strip of five time slots above a paged goods list. initData
 * picks the current slot from the clock and loads it. A slot tap, a pull-to-refresh or load-more
 * all call getGoods, which pages with Haodanku's min_id cursor. The shared state (hour_type,
 * min_id, hasdata and goods) is what links the handlers. A row opens PromotionDetailsActivity with
 * the item id and the bean.
 */
package com.lanlerex.app.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanlerex.app.R;
import com.lanlerex.app.adapter.TaobaoQgAdapter;
import com.lanlerex.app.adapter.TimesQgAdapter;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.HaoDanBean;
import com.lanlerex.app.https.HttpUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cz.msebera.android.httpclient.Header;

/**
 * 限时抢购: today's time slots (Haodanku fastbuy hour_type 6..10 for 00:00, 10:00, 12:00, 15:00
 * and 20:00), opened at the running one; tapping a slot lists its goods, a row opens its details.
 */
public class TqgNewActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.times_list)
    RecyclerView timesList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Slot order must match the hour_type numbering: the slot at index i is hour_type 6 + i.
     */
    private List<String> times = new ArrayList<>(Arrays.asList("00:00", "10:00", "12:00", "15:00", "20:00"));
    private List<HaoDanBean> goods = new ArrayList<>();
    private TimesQgAdapter timesAdapter;
    private TaobaoQgAdapter goodsAdapter;
    /**
     * Haodanku slot code, from 6 to 10, sent in the fastbuy URL.
     */
    private int hour_type;
    /**
     * Paging cursor. "1" means a first page. After each reply it holds the cursor returned by the
     * server for the next request.
     */
    private String min_id = "1";
    /**
     * Set to false after an empty page. Load-more then only shows a notice, until a refresh or a
     * slot change resets it.
     */
    private boolean hasdata = true;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_tqg_new);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("限时抢购");
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Chooses the slot whose start is the latest at or before now. For example, 13:00 is under
        // 15 but not under 12, so it gives 8 ("12:00"). 21:00 gives 10 ("20:00").
        hour_type = hour < 10 ? 6 : hour < 12 ? 7 : hour < 15 ? 8 : hour < 20 ? 9 : 10;
        timesAdapter = new TimesQgAdapter(this, R.layout.item_tqg_new_time, times);
        timesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        timesList.setAdapter(timesAdapter);
        goodsAdapter = new TaobaoQgAdapter(R.layout.item_tqg_new, goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(goodsAdapter);
        getGoods();
    }

    @Override
    protected void initListener() {
        timesAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Slot index to code. For example, tapping "15:00" at index 3 gives 9.
                hour_type = 6 + position;
                // The cursor is reset so the reply replaces the old slot's goods rather than
                // adding to them.
                min_id = "1";
                hasdata = true;
                getGoods();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (hasdata) {
                    getGoods();
                } else {
                    showToast("没有更多数据了");
                    // The delayed finish keeps the indicator visible briefly while the notice
                    // shows.
                    refreshlayout.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                min_id = "1";
                hasdata = true;
                getGoods();
            }
        });
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // PromotionDetailsActivity gets both the item id and the whole bean.
                bundle.putString("num_iid", goods.get(position).itemid);
                bundle.putSerializable("bean", goods.get(position));
                openActivity(PromotionDetailsActivity.class, bundle);
            }
        });
    }

    private void getGoods() {
        String url = "https://v2.api.haodanku.com/fastbuy/apikey/YOUR_API_KEY/hour_type/" + hour_type + "/min_id/" + min_id;
        HttpUtils.get(url, new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int code, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // getString also turns a numeric 1 into "1", so either form counts as success.
                    if ("1".equals(jsonObject.getString("code"))) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Checked before the cursor is replaced below. Only a request made with
                        // "1" clears the list.
                        if ("1".equals(min_id)) {
                            goods.clear();
                        }
                        // The next load-more continues from this server cursor.
                        min_id = jsonObject.getString("min_id");
                        // An empty page marks the end for load-more. The list itself is kept.
                        if (jsonArray.length() <= 0) {
                            hasdata = false;
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each array element is turned back into JSON text and mapped to a
                            // HaoDanBean by Gson.
                            goods.add(new Gson().fromJson(jsonArray.getJSONObject(i).toString(), HaoDanBean.class));
                        }
                        goodsAdapter.notifyDataSetChanged();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged. goods may already be cleared at that point
                    // if the cursor was "1".
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
            }

            @Override
            public void onFinish() {
                // onFinish follows both success and failure, so the refresh and load-more spinners
                // always stop.
                super.onFinish();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
