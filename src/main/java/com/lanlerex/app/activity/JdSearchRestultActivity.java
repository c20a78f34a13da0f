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
import com.lanlerex.app.adapter.JDAdapterListOther;
import com.lanlerex.app.bean.GoodsRespBean;
import com.lanlerex.app.bean.JDLBYListBean;
import com.lanlerex.app.bean.Response;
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
 * One keyword ("key") searched on JD (jd/getJdUnionItems) with sorting and paging, as
 * SearchResultActivity's JD tab; a row opens JdDetailsActivity.
 */
public class JdSearchRestultActivity extends BaseActivity {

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

    List<GoodsRespBean> beans = new ArrayList<>();
    private JDAdapterListOther adapter;
    private String keyword;
    /** 1-based page; page 1 replaces the list. */
    private int indexNum = 1;
    /** Sort code as SearchResultActivity's: "0" default, 2/3 sales (VIP: discount) desc/asc, 4/5 price asc/desc. */
    private String sort = "0";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_jd_search_restult);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvLeft.setVisibility(View.VISIBLE);
        keyword = getIntent().getStringExtra("key");
        tvTitle.setText(keyword);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JDAdapterListOther(this, R.layout.today_highlights_child_item, beans);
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
                Intent intent = new Intent(JdSearchRestultActivity.this, JdDetailsActivity.class);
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
        // JD's field and direction for the shared codes 2, 3, 4, 5; "0" sends neither.
        String sortName = "2".equals(sort) || "3".equals(sort) ? "inOrderCount30Days" : "4".equals(sort) || "5".equals(sort) ? "price" : null;
        String sort1 = "2".equals(sort) || "5".equals(sort) ? "desc" : "3".equals(sort) || "4".equals(sort) ? "asc" : null;
        RequestParams requestParams = new RequestParams();
        requestParams.put("pageIndex", indexNum);
        requestParams.put("pageSize", 6);
        requestParams.put("sort", sort1);
        requestParams.put("sortName", sortName);
        requestParams.put("keyword", keyword);
        HttpUtils.post("http://api.shop-server.example/app.php/jd/getJdUnionItems", requestParams, new onOKJsonHttpResponseHandler<JDLBYListBean>(new TypeToken<Response<JDLBYListBean>>() {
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
            public void onSuccess(int statusCode, Response<JDLBYListBean> response) {
                if (response.isSuccess()) {
                    if (indexNum == 1) {
                        beans.clear();
                    }
                    if (response.getData().list != null) {
                        beans.addAll(response.getData().list);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }
}
