/*
 * Shows the goods that match a name in a two-column staggered grid, six per page, with
 * pull-to-refresh and load-more. Every request goes through getTbkListRequst. A new name starts a
 * new search at page 1, while refresh and load-more reuse the stored goodsName. indexNum, status
 * and hasdata are shared by the listener and the response handler. The handler replaces the list
 * on page 1, appends on later pages and stops load-more after an empty page. Requests go out only
 * while isSearch is true; onPause clears it and onResume sets it.
 */
package com.lanlerex.app.fragmentL;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanlerex.app.R;
import com.lanlerex.app.adapter.ShoppingCerterAdapterList;
import com.lanlerex.app.base.BaseLazyFragment;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.bean.ShoppingCarterListBean;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class ShoppingSearchFragement extends BaseLazyFragment {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private View view;
    private int indexNum = 1;
    /**
     * 0 for load-more and 1 for refresh; it picks which indicator gets closed after a response.
     */
    private int status = 0; // 刷新 加载
    private boolean hasdata = true;
    private List<ShoppingCarterListBean.ListBean> dataList = new ArrayList<>();
    private ShoppingCerterAdapterList adapterList; // 列表
    /**
     * Starts true, so the request sent from init goes out before the first onResume.
     */
    private boolean isSearch = true;
    /**
     * The goods name the list shows; load-more and refresh ask for more of it.
     */
    private String goodsName = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search_shopping, container, false);
        ButterKnife.bind(this, view);
        init();
        initListener();
        return view;
    }

    public void init() {
        // The empty name equals the initial goodsName, so this first request does not reset the
        // page state.
        getTbkListRequst("");
        mRecyclerView.setHasFixedSize(true);
        // Two columns. Vertical scrolling is turned off in the layout manager itself, so the
        // RecyclerView does not scroll vertically.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                // Recomputes span assignments on every scroll state change, so staggered items can
                // be laid out into columns again.
                layoutManager.invalidateSpanAssignments();

            }
        });
        adapterList = new ShoppingCerterAdapterList(context, R.layout.shopping_certer_list_item, dataList);
        mRecyclerView.setAdapter(adapterList);
    }

    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // status 0 makes the handler and failed() close the load-more indicator and allows
                // the page step-back.
                status = 0;
                if (hasdata) {
                    indexNum++;
                    getTbkListRequst(goodsName);
                } else {
                    // With no more data, the indicator is closed after 2000 ms and nothing is
                    // requested.
                    refreshLayout.finishLoadMore(2000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh keeps goodsName and restarts at page 1; the list is replaced only once
                // that page succeeds.
                status = 1;
                hasdata = true;
                indexNum = 1;
                getTbkListRequst(goodsName);
            }
        });

    }

    /***
     *  获取列表
     ***/
    public void getTbkListRequst(String goodsName) {
        // Nothing is requested while the fragment is paused.
        if (isSearch) {
            // Another name is a new search, from page 1.
            if (!goodsName.equals(this.goodsName)) {
                this.goodsName = goodsName;
                indexNum = 1;
                hasdata = true;
            }
            RequestParams params = new RequestParams();
            params.put("goods_name", goodsName);
            params.put("p", indexNum);
            // Page size, sent here as the string "6".
            params.put("per", "6");

            HttpUtils.post("https://api.backend.example//app.php?c=Goods&a=getGoodsMerList", params, new onOKJsonHttpResponseHandler<ShoppingCarterListBean>(new TypeToken<Response<ShoppingCarterListBean>>() {
            }) {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    ToastUtils.showShortToast(getActivity(), responseString);
                    failed();
                }

                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onSuccess(int statusCode, Response<ShoppingCarterListBean> response) {
                    if (response.isSuccess()) {
                        // Page 1 replaces the list and later pages append. A new name resets
                        // indexNum to 1 and drops the old results; page 3 is added after pages 1
                        // and 2.
                        if ((indexNum == 1)) {
                            dataList.clear();
                        }
                        dataList.addAll(response.getData().getList());
                        // An empty page is past the last goods: load-more asks no further.
                        if (response.getData().getList().isEmpty()) {
                            hasdata = false;
                        }
                        // A failure or an error response closes them in failed().
                        if (refreshLayout != null)
                            if (status == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        if (adapterList != null){
                            adapterList.notifyDataSetChanged();
                        }

                    } else {
                        ToastUtils.showShortToast(getActivity(), response.getMsg());
                        failed();
                    }
                }
            });
        }

    }

    /**
     * A list request that failed closes its indicator, and a failed load-more gives its page back.
     */
    private void failed() {
        // A load-more that fails on page 3 sets indexNum back to 2. A failure on page 1 or on a
        // refresh leaves it unchanged.
        if (status == 0 && indexNum > 1) {
            indexNum--;
        }
        if (refreshLayout != null) {
            if (status == 1) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    protected void lazyload() {

    }

    @Override
    public void onResume() {
        super.onResume();
        isSearch = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isSearch = false;
    }
}
