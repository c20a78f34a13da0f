/*
 * Shows a paged, two-column grid of goods from the shopping-center endpoint, six per page.
 * initData builds the grid over dataList and requests page 1. initListener wires pull-to-refresh
 * and load-more to getList, which moves the shared page counter indexNum. When the response
 * arrives, dataList is either replaced or appended to, and the adapter is told to redraw.
 */
package com.lanlerex.app.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.lanlerex.app.adapter.ShoppingCerterAdapterList;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.bean.ShoppingCarterListBean;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物中心：各商家的商品，两列，每页 6 个。
 */
public class ShoppingCerterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * 1-based page number sent as "p". Refresh resets it to 1 and load-more adds one before each
     * request.
     */
    private int indexNum = 1;
    /**
     * Owned here and passed to the adapter, so the adapter reads this same list. Responses change
     * it in place and then call notifyDataSetChanged.
     */
    private List<ShoppingCarterListBean.ListBean> dataList = new ArrayList<>();
    private ShoppingCerterAdapterList adapterList;

    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_shopping_certer);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("购物中心");
        // Two columns, stacked vertically. A staggered grid lets tiles of different heights pack
        // without gaps.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapterList = new ShoppingCerterAdapterList(this, R.layout.shopping_certer_list_item, dataList);
        mRecyclerView.setAdapter(adapterList);
        // First load. indexNum is still 1, so the reply replaces the (empty) list.
        getList();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advance to the next page before requesting it; with 6 per page, page 3 asks for
                // items 13 to 18.
                indexNum++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                indexNum = 1;
                getList();
            }
        });
    }

    private void getList() {
        RequestParams params = new RequestParams();
        params.put("p", indexNum);
        params.put("per", "6");
        HttpUtils.post("https://api.shop.example//app.php?c=Goods&a=getGoodsMerList", params, new onOKJsonHttpResponseHandler<ShoppingCarterListBean>(new TypeToken<Response<ShoppingCarterListBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<ShoppingCarterListBean> response) {
                // Both indicators are stopped whichever gesture started the request, so neither
                // spinner is left running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (response.isSuccess()) {
                    // Page 1 replaces the old rows. Any later page is appended below them.
                    if (indexNum == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(response.getData().getList());
                    adapterList.notifyDataSetChanged();
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Both the spinners and the error text are handled here, because this branch does
                // not reach onSuccess.
                showToast(responseString);
            }
        });
    }
}
