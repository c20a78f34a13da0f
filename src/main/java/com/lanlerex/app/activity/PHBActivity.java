/*
 * Loads goods from the Haodanku getGoodsList endpoint into goods, which is the very list the
 * adapter displays. Paging follows a server cursor: min_id "1" asks for the first page, and each
 * reply supplies the min_id for the next request. Refresh resets the cursor, and load-more
 * requests the next page until an empty page arrives. Subclasses reshape the request through the
 * protected hooks getTitleText, getType, getSort, getCid, getGoods and getHandler, without
 * touching the paging logic.
 */
package com.lanlerex.app.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lanlerex.app.R;
import com.lanlerex.app.adapter.NineAdapterListNew;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.HaoDanBean;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.utils.CheckUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cz.msebera.android.httpclient.Header;

/**
 * 排行榜: Haodanku goods by sales, paged by the min_id cursor; a row opens its details. The other
 * Haodanku list screens extend this and change the title, type, sort or request.
 */
public class PHBActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.right_icon)
    ImageView rightIcon;

    /**
     * The adapter is built over this same list object, which is only cleared and appended to in
     * place. That is why notifyDataSetChanged alone redraws the rows.
     */
    protected List<HaoDanBean> goods = new ArrayList<>();
    protected NineAdapterListNew adapter;
    /**
     * "1" doubles as the first-page marker: getHandler clears the list only while min_id still
     * equals "1".
     */
    protected String min_id = "1";
    protected int page = 1;
    /**
     * Set to false once a page comes back empty. After that, load-more only toasts and stops its
     * spinner after 1000 ms, until a refresh sets it back to true.
     */
    protected boolean hasdata = true;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_phb);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText(getTitleText());
        adapter = new NineAdapterListNew(R.layout.item_phb, goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getGoods();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (hasdata) {
                    page++;
                    getGoods();
                } else {
                    showToast("没有更多数据了");
                    refreshlayout.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The list is not cleared here. It is cleared when the first page arrives, so the
                // old rows stay visible while the request is in flight.
                min_id = "1";
                page = 1;
                hasdata = true;
                getGoods();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HaoDanBean bean = goods.get(position);
                Bundle bundle = new Bundle();
                // The detail screen receives both the item id under num_iid and the whole bean.
                bundle.putString("num_iid", bean.itemid);
                bundle.putSerializable("bean", bean);
                openActivity(PromotionDetailsActivity.class, bundle);
            }
        });
    }

    protected String getTitleText() {
        return "排行榜";
    }

    protected String getType() {
        return "0";
    }

    protected String getSort() {
        return "4";
    }

    protected String getCid() {
        return "0";
    }

    protected void getGoods() {
        RequestParams params = new RequestParams();
        params.put("back", 10);
        params.put("min_id", min_id);
        params.put("type", getType());
        params.put("sort", getSort());
        params.put("cid", getCid());
        HttpUtils.post("https://api.shop.example//app.php?c=Haodanku&a=getGoodsList", params, getHandler());
    }

    /** Reads a Haodanku page ({code:1, min_id, data:[...]}) into the list. */
    protected TextHttpResponseHandler getHandler() {
        // getString turns a numeric code into text, so the server can send the code 1 either as a
        // number or as a string.
        return new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if ("1".equals(jsonObject.getString("code"))) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // This check must run before min_id is overwritten below. For example,
                        // after a refresh min_id is "1" and the reply carries min_id "23": the
                        // list is cleared, the new rows are appended, and the next load-more sends
                        // "23".
                        if ("1".equals(min_id)) {
                            goods.clear();
                        }
                        min_id = jsonObject.getString("min_id");
                        // The cursor from an empty page is still stored, but hasdata now blocks
                        // further load-more calls.
                        if (jsonArray.length() <= 0) {
                            hasdata = false;
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            goods.add(new Gson().fromJson(jsonArray.getJSONObject(i).toString(), HaoDanBean.class));
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (CheckUtils.isEmpty(goods)) {
                    adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_zwsj, null));
                }
            }
        };
    }

    @OnClick({R.id.tv_left, R.id.right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.right_icon:
                // The right icon scrolls the list back to the top.
                recyclerView.smoothScrollToPosition(0);
                break;
        }
    }
}
