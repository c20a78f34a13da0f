/*
 * Shows one tab of the user's order list as a paged vertical list with pull-to-refresh and
 * load-more. The constructor's position picks the status sent to the server and already fires the
 * first request; onCreateView then builds the adapter over orderBeanList. indexNum, type and
 * hasdata are shared by the refresh listener and the response handler. Refresh restarts at page 1
 * and load-more moves one page on. The handler clears the list on page 1, appends on later pages
 * and steps the page back after a failed load-more. When a request finishes with an empty list,
 * the empty view is set.
 */
package com.lanlerex.app.fragmentL;

import android.annotation.SuppressLint;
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
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanlerex.app.R;
import com.lanlerex.app.adapterL.MyOrderLsitAdapter;
import com.lanlerex.app.base.BaseLazyFragment;
import com.lanlerex.app.bean.OrderDetailBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.utils.CheckUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor takes an argument, which lint would otherwise flag on a fragment.
 */
@SuppressLint("ValidFragment")
public class MyOrderFragment extends BaseLazyFragment {
    @BindView(R.id.mRecyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private LinearLayoutManager linearLayoutManager;
    private MyOrderLsitAdapter adapter;
    private Unbinder unbinder;
    /**
     * Page number sent as p, starting at 1.
     */
    private int indexNum = 1;
    private int type = 0; // 0是加载 1是刷新
    /**
     * Load-more moves to the next page only while this is true, and refresh sets it back to true.
     */
    private boolean hasdata = true;
    /**
     * Filled in place by the response handler and never reassigned.
     */
    private List<OrderDetailBean> orderBeanList = new ArrayList<>();
    /**
     * Tab index from the constructor, which getData turns into the status parameter.
     */
    private int positions;

    public MyOrderFragment(int positions) {
        this.positions = positions;
        // Loads page 1 with the dialog before any view exists, so the handler checks refreshLayout
        // and adapter for null.
        getData(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        initListener();
        return view;
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MyOrderLsitAdapter(getActivity(), R.layout.my_order_list_item, orderBeanList);
        recyclerView.setAdapter(adapter);

    }

    private void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // type 0 marks a load-more, so onFinish closes the load-more indicator and a
                // failure can step indexNum back.
                type = 0;
                if (hasdata) {
                    indexNum++;
                    getData(false);
                } else {
                    // With no more data, the indicator is closed after 2000 ms and no request is
                    // sent.
                    refreshLayout.finishLoadMore(2000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                type = 1;
                hasdata = true;
                // Refresh restarts at page 1. The list is cleared only once page 1 succeeds, so
                // the old rows stay visible until then.
                indexNum = 1;

                getData(false);
            }
        });

    }

    /**
     * Posts one page request with the stored token, the given status, page indexNum and page size
     * 6. isShowDialog only decides whether onStart opens the loading dialog.
     */
    public void getTbkListRequst(boolean isShowDialog, String status) {
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(getActivity(), "token", ""));
        params.put("status", status);
        params.put("p", indexNum);
        params.put("per", 6);

        HttpUtils.post("https://api.backend.example//app.php?c=Order&a=getOrderList", params, new onOKJsonHttpResponseHandler<OrderDetailBean>(new TypeToken<Response<OrderDetailBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed load-more asks for the same page again next time.
                if (type == 0 && indexNum > 1)
                    indexNum--;
                ToastUtils.showShortToast(MyOrderFragment.this.getContext(), responseString);
            }

            @Override
            public void onStart() {
                super.onStart();
                if (isShowDialog)
                    showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // refreshLayout is still null for the request the constructor sends before the
                // view is bound.
                if (refreshLayout != null)
                    if (type == 1) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }

                closeLoadingDialog();
                // Runs after success and failure alike, so the empty view is set whenever the list
                // ends up empty.
                addEmtiyView(adapter, orderBeanList);
            }

            @Override
            public void onSuccess(int statusCode, Response<OrderDetailBean> response) {
                if (response.isSuccess()) {
                    // Page 1 replaces the list and later pages append. After a refresh indexNum is
                    // 1, so the old orders are cleared; a load-more from page 2 to page 3 keeps
                    // pages 1 and 2.
                    if ((indexNum == 1)) {
                        orderBeanList.clear();

                    }
                    orderBeanList.addAll(response.getData().list);
                    // The constructor's request can answer before onCreateView makes the adapter,
                    // which then shows orderBeanList as filled here.
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                } else {
                    // An error response on load-more also gives its page back, as onFailure does:
                    // page 3 drops to 2, so the next load-more asks for 3 again.
                    if (type == 0 && indexNum > 1)
                        indexNum--;
                    ToastUtils.showShortToast(MyOrderFragment.this.getContext(), response.getMsg());
                }

            }
        });
    }

    /**
     * Sets the empty placeholder only when an adapter exists and the list is empty.
     */
    private void addEmtiyView(BaseQuickAdapter adapter, List list) {
        if (adapter != null && CheckUtils.isEmpty(list)) {
            adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_zwdd, null));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        orderBeanList.clear();
    }

    @Override
    protected void lazyload() {

    }

    /**
     * Turns the tab position into a status: 0 sends an empty status, 1 to 3 send the same digit
     * and 4 sends "5". Any other position sends no request.
     */
    public void getData(boolean showDialog) {
        switch (positions) {
            case 0:
                getTbkListRequst(showDialog, "");

                break;
            case 1:
                getTbkListRequst(showDialog, "1");

                break;
            case 2:
                getTbkListRequst(showDialog, "2");

                break;
            case 3:
                getTbkListRequst(showDialog, "3");

                break;
            case 4:
                getTbkListRequst(showDialog, "5");

                break;
        }

    }

    private void initData() {
    }

}
