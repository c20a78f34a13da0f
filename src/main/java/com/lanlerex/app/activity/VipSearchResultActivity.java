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
import com.google.gson.reflect.TypeToken;
import com.lanlerex.app.R;
import com.lanlerex.app.adapter.VipRecyclerAdapter;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.bean.VIPBean;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.https.HttpUtils;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * One keyword ("keyword") searched on VIP (Vip/getKeywordGoods) with sorting and paging, as
 * SearchResultActivity's VIP tab; a row opens VipDetailsActivity.
 */
public class VipSearchResultActivity extends BaseActivity {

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

    List<VIPBean> beans = new ArrayList<>();
    private VipRecyclerAdapter adapter;
    private String keyword;
    /** 1-based page; page 1 replaces the list. */
    private int indexNum = 1;
    /** Sort code as SearchResultActivity's: "0" default, 2/3 sales (VIP: discount) desc/asc, 4/5 price asc/desc. */
    private String sort = "0";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_vip_search_result);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvLeft.setVisibility(View.VISIBLE);
        keyword = getIntent().getStringExtra("keyword");
        tvTitle.setText(keyword);
        tv_two.setText("折扣 ");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new VipRecyclerAdapter(this, R.layout.vip_item, beans);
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
                Intent intent = new Intent(VipSearchResultActivity.this, VipDetailsActivity.class);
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

    private void getList(final boolean flag) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("keyword", keyword);
        requestParams.put("channel_type", 3);
        requestParams.put("page_size", 10);
        // VIP's field and order for the shared codes 2, 3 (discount) and 4, 5 (price).
        if (!"0".equals(sort)) {
            requestParams.put("field_name", "2".equals(sort) || "3".equals(sort) ? "DISCOUNT" : "PRICE");
            requestParams.put("order", "3".equals(sort) || "5".equals(sort) ? 1 : 0);
        }
        requestParams.put("page", indexNum);
        HttpUtils.post("http://api.shop-server.example//app.php?c=Vip&a=getKeywordGoods", requestParams, new onOKJsonHttpResponseHandler<VIPBean>(new TypeToken<Response<VIPBean>>() {
        }) {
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
            public void onSuccess(int statusCode, Response<VIPBean> response) {
                if (response.isSuccess()) {
                    if (indexNum == 1) {
                        beans.clear();
                    }
                    beans.addAll(response.getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }
}
