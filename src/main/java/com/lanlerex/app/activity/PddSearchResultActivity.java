package com.lanlerex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanlerex.app.R;
import com.lanlerex.app.adapter.PddRecyclerAdapter;
import com.lanlerex.app.bean.PDDBean;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.https.HttpUtils;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.text.DecimalFormat;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One keyword ("keyword") searched on PDD (Pdd/getGoodsList) with sorting and paging, as
 * SearchResultActivity's PDD tab; a row opens PddDetailsActivity.
 */
public class PddSearchResultActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_zero)
    TextView tv_zero;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    List<PDDBean> beans = new ArrayList<>();
    private PddRecyclerAdapter adapter;
    private String keyword;
    /** 1-based page; page 1 replaces the list. */
    private int indexNum = 1;
    /** Sort code as SearchResultActivity's: "0" default, 2/3 sales (VIP: discount) desc/asc, 4/5 price asc/desc. */
    private String sort = "0";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pdd_search_result);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvLeft.setVisibility(View.VISIBLE);
        keyword = getIntent().getStringExtra("keyword");
        tvTitle.setText(keyword);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PddRecyclerAdapter(this, R.layout.today_highlights_child_item, beans);
        recyclerView.setAdapter(adapter);
        getList(true);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                indexNum++;
                getList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                indexNum = 1;
                getList(false);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PddSearchResultActivity.this, PddDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods", beans.get(position));
                intent.putExtra("goods", bundle);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.tv_left, R.id.tv_zero, R.id.tv_one, R.id.tv_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                return;
            case R.id.tv_zero:
                sort = "0";
                break;
            case R.id.tv_one:
                sort = "4".equals(sort) ? "5" : "4";
                break;
            case R.id.tv_two:
                sort = "2".equals(sort) ? "3" : "2";
                break;
        }
        for (TextView textView : new TextView[]{tv_zero, tv_one, tv_two}) {
            textView.setTextColor(getResources().getColor(textView == view ? R.color.col_333 : R.color.col_999));
        }
        indexNum = 1;
        getList(true);
    }

    /**
     * Ends the spinners and shows the empty view when nothing was found.
     */
    private void finishList() {
        closeLoadingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (beans.isEmpty()) {
            adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_zwsj, null));
        }
    }

    DecimalFormat df = new DecimalFormat("0.00");
    Gson gson = new Gson();

    private void getList(final boolean flag) {
        // PDD's sort_type for the shared codes 0, 2, 3, 4, 5.
        String sort_type = "0".equals(sort) ? "0" : "2".equals(sort) ? "6" : "3".equals(sort) ? "5" : "4".equals(sort) ? "3" : "4";
        RequestParams requestParams = new RequestParams();
        requestParams.put("page", indexNum + "");
        requestParams.put("sort_type", sort_type);
        requestParams.put("page_size", "10");
        requestParams.put("keyword", keyword);
        requestParams.put("token", SPUtils.getStringData(this, "token", ""));
        HttpUtils.post1("https://api.shop-server.example//app.php?c=Pdd&a=getGoodsList", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                if (flag) {
                    showLoadingDialog();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                finishList();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject dataJSONObject = new JSONObject(responseString);
                    if (!"0".equals(dataJSONObject.getString("code"))) {
                        return;
                    }
                    if (indexNum == 1) {
                        beans.clear();
                    }
                    JSONArray jsonArray = dataJSONObject.getJSONObject("data").getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject pddObject = jsonArray.getJSONObject(i);
                        // (group price − coupon) × promotion_rate/1000 × SP "rate"/100, as SearchResultActivity.
                        Double coupon_price = Double.valueOf(pddObject.getString("min_group_price")) - Double.valueOf(pddObject.getString("coupon_discount"));
                        Double cmmis1 = coupon_price * Double.valueOf(df.format(Double.valueOf(pddObject.getString("promotion_rate")) / 1000));
                        pddObject.put("commission", df.format(cmmis1 * SPUtils.getIntData(PddSearchResultActivity.this, "rate", 0) / 100));
                        beans.add(gson.fromJson(pddObject.toString(), PDDBean.class));
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
