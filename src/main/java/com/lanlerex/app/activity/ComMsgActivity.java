/*
 * Lists official announcements in a paged RecyclerView inside a SmartRefreshLayout. The list field
 * is shared with ComMsgAdapter, so getList changes it in place and then notifies the adapter. page
 * holds the page the next request asks for, at 10 items per page. Pull-to-refresh resets page to 1
 * and loading more increments it; both then run getList, whose callbacks end whichever refresh or
 * load animation is running.
 */
package com.lanlerex.app.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanlerex.app.R;
import com.lanlerex.app.adapter.ComMsgAdapter;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.MessageCenterBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.config.Constants;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知：官方公告列表，点开看详情
 */
public class ComMsgActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * The same instance is handed to the adapter; assigning a new list here instead of clearing
     * and adding would leave the adapter showing the old one.
     */
    private List<MessageCenterBean.MessageCenterChildBean> list = new ArrayList<>();
    private ComMsgAdapter adapter;
    /**
     * 1-based page sent as p; only a response for page 1 clears the list before adding.
     */
    private int page = 1;

    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_com_msg);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("消息通知");
        adapter = new ComMsgAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getList();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so getList asks for the next page, e.g. 2 after the
                // first screen of 10 items.
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
    }

    private void getList() {
        RequestParams params = new RequestParams();
        params.put("cat_id", Constants.official_announcement);
        params.put("p", page);
        params.put("per", 10);
        HttpUtils.post("https://api.shopapp.example//app.php?c=Article&a=getArticleList", params, new onOKJsonHttpResponseHandler<MessageCenterBean>(new TypeToken<Response<MessageCenterBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<MessageCenterBean> response) {
                if (response.isSuccess()) {
                    // Example: a page 1 response replaces the contents, while a page 3 response
                    // appends its items after those of pages 1 and 2.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(response.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(response.getMsg());
                }
                // The same callback serves the first load, refresh and load-more, so both
                // indicators are ended whichever one started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
