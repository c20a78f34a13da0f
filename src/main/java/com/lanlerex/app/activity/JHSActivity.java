/*
 * Loads a paged list of goods from the getJhsList endpoint into the RecyclerView and lets the
 * SmartRefreshLayout drive the paging. initData builds the adapter and fetches page 1. A pull-down
 * refresh resets page and hasdata and fetches again, while a pull-up only advances page while
 * hasdata holds. getList is the one fetch path: it posts the current page, replaces list on page 1
 * or appends to it otherwise, and stops both indicators when the request ends.
 */
package com.lanlerex.app.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lanlerex.app.R;
import com.lanlerex.app.adapter.JhsListAdapter;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.JhsListbean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import cz.msebera.android.httpclient.Header;

/**
 * 聚划算: group-buy goods, paged; JhsListAdapter opens a row's details.
 */
public class JHSActivity extends BaseActivity {

    TextView tvLeft;
    TextView tvTitle;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;

    private List<JhsListbean> list = new ArrayList<>();
    private JhsListAdapter adapter;
    /**
     * 1-based page sent as "p"; each request asks for 6 rows, so page 3 covers rows 13 to 18.
     */
    private int page = 1;
    /**
     * Turns false once a page comes back empty, and stays false until a pull-down refresh sets it
     * back to true.
     */
    private boolean hasdata = true;

    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_phb);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("聚划算");
        adapter = new JhsListAdapter(this, R.layout.today_highlights_child_item, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getList();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (hasdata) {
                    // The page is incremented before the request, so an empty reply leaves page
                    // one past the last filled page; only a refresh resets it.
                    page++;
                    getList();
                } else {
                    showToast("没有更多数据了");
                    // No request runs in this branch, so the footer is closed here, after a delay
                    // of 1000 ms.
                    refreshlayout.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                hasdata = true;
                getList();
            }
        });
    }

    private void getList() {
        RequestParams params = new RequestParams();
        params.put("p", page);
        params.put("per", 6);
        HttpUtils.post("https://api.shop.example//app.php?c=Tbk&a=getJhsList", params, new onOKJsonHttpResponseHandler<List<JhsListbean>>(new TypeToken<Response<List<JhsListbean>>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<List<JhsListbean>> response) {
                if (response.isSuccess()) {
                    if (page == 1) {
                        list.clear();
                    }
                    // Only an empty page ends paging; a short page, say 4 of 6 rows, leaves
                    // hasdata true, so the next pull-up requests one more page.
                    if (response.getData().isEmpty()) {
                        hasdata = false;
                    }
                    list.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(response.getMsg());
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
            }
        });
    }
}
