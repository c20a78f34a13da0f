/*
 * Shows merchants whose name matches a search value in a vertical list, loaded page by page from
 * the Merchant search endpoint. onCreateView binds the views, sends a first request for an empty
 * name, attaches the adapter to dataList and registers the refresh and load-more listener.
 * indexNum, status and hasdata are shared between the listener and the response callbacks. status
 * tells the callbacks which indicator to close, and page 1 replaces the list while later pages
 * append to it. A request goes out only while isSearch is set; onPause clears it and onResume sets
 * it again.
 */
package com.lanlerex.app.fragmentL;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.lanlerex.app.adapterL.StoreSearchAdapterList;
import com.lanlerex.app.base.BaseLazyFragment;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.bean.StoreBean;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class StoreSearchFragment extends BaseLazyFragment {

    private View view;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private StoreSearchAdapterList adapterList;
    private LinearLayoutManager linearLayoutManager;
    List<StoreBean> dataList = new ArrayList<>();
    /**
     * 1-based page number sent as p. Load-more raises it before sending, a new name or refresh
     * resets it to 1, and failed() steps a failed load-more back.
     */
    private int indexNum = 1;
    /**
     * 0 for load-more and 1 for refresh. The callbacks read it to choose finishLoadMore or
     * finishRefresh, so it has to be set before each request starts.
     */
    private int status = 0;
    /**
     * While true, load-more asks for the next page; otherwise it only closes the indicator after
     * 2000 ms. Refresh sets it back to true.
     */
    private boolean hasdata = true;
    /**
     * Gate for getTbkListRequst. While false, a call sends nothing and changes no state.
     */
    private boolean isSearch = true;
    /**
     * The merchant name the list shows; load-more and refresh ask for more of it.
     */
    private String searchValue = "";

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
        // The request is asynchronous, and the adapter below is built on dataList itself, so rows
        // the callbacks later add to that list appear after notifyDataSetChanged.
        getTbkListRequst("");
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapterList = new StoreSearchAdapterList(context, R.layout.store_search_item, dataList);
        mRecyclerView.setAdapter(adapterList);
    }

    public void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                status = 0;
                if (hasdata) {
                    // The page is advanced before sending. If the request fails, failed() gives it
                    // back, so the next load-more asks for the same page again.
                    indexNum++;
                    getTbkListRequst(searchValue);
                } else {
                    refreshlayout.finishLoadMore(2000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                status = 1;
                hasdata = true;
                // Back to page 1, so onSuccess clears dataList before adding what the refresh
                // returns.
                indexNum = 1;

                getTbkListRequst(searchValue);
            }
        });
    }

    public void getTbkListRequst(String searchValue) {
        if (isSearch) {
            // Another name is a new search, from page 1.
            if (!searchValue.equals(this.searchValue)) {
                this.searchValue = searchValue;
                indexNum = 1;
            }
            RequestParams params = new RequestParams();
            params.put("mer_name", searchValue);
            // p is the page number and per is the page size, sent as the string "6".
            params.put("p", indexNum);
            params.put("per", "6");

            HttpUtils.post("https://api.mall-backend.example//app.php?c=Merchant&a=getMerSearch", params, new onOKJsonHttpResponseHandler<List<StoreBean>>(new TypeToken<Response<List<StoreBean>>>() {}) {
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
                public void onSuccess(int statusCode, Response<List<StoreBean>> response) {
                    if (response.isSuccess()) {
                        // Page 1 replaces the list, whether it came from the first load, a new
                        // name or a refresh. Any later page is appended.
                        if (indexNum == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(response.getData());
                        if (refreshLayout != null) {
                            if (status == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        if (adapterList != null) {
                            adapterList.notifyDataSetChanged();
                        }
                    } else {
                        // On a non-success code the list and adapter are left unchanged; the
                        // server message is shown and the indicator closed.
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
        // For example, a load-more that raised indexNum from 2 to 3 and then failed sets it back
        // to 2. A failed refresh or a failed page 1 leaves it unchanged.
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
