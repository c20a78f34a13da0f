/*
 * Shows a paged, pull-to-refresh list of articles from one category. onCreateView binds the views,
 * then init sets up a vertical list backed by xtlist and loads page 1 with a loading dialog. The
 * refresh listener resets the page counter, and the load-more listener raises it. getXt then
 * replaces the list for page 1 or appends to it for later pages. After every request, onFinish
 * closes the indicators and, when the list is empty, shows an empty view.
 */
package com.lanlerex.app.fragments;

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
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanlerex.app.R;
import com.lanlerex.app.adapter.XtAdapter;
import com.lanlerex.app.base.BaseLazyFragment;
import com.lanlerex.app.bean.MessageCenterBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.config.Constants;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.utils.CheckUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class HelpProvinceFrament extends BaseLazyFragment {
    @BindView(R.id.commuitity_list)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    Unbinder unbinder;
    /**
     * Page currently shown. Load-more increments it before the request, and an empty response or
     * a failed one steps it back.
     */
    private int page = 1;
    private XtAdapter adapter;
    /**
     * Backing data handed to the adapter. Responses change it in place and then notify the
     * adapter.
     */
    private List<MessageCenterBean.MessageCenterChildBean> xtlist = new ArrayList<>();

    @Override
    protected void lazyload() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_shequ, container, false);
        // Binding has to come before init, because init uses the bound RecyclerView.
        unbinder = ButterKnife.bind(this, view);
        init();
        addListener();
        return view;
    }

    private void addListener() {

        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The increment is undone when the page comes back empty or the request fails.
                page++;
                // Pull gestures load without the dialog, because the refresh layout shows its own
                // indicator.
                getXt(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新获取数据
                page = 1;
                getXt(false);
            }
        });
    }

    private void getXt(boolean isShowDialog) {
        RequestParams params = new RequestParams();
        // Articles come from the Constants.college category, 8 per page.
        params.put("cat_id", Constants.college);
        params.put("p", page);
        params.put("per", 8);
        HttpUtils.post("https://api.shop.example//app.php?c=Article&a=getArticleList", params, new onOKJsonHttpResponseHandler<MessageCenterBean>(
                new TypeToken<Response<MessageCenterBean>>() {
                }) {
            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog is shown only for the first load started from init.
                if (isShowDialog)
                    showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the dialog and the indicators are always
                // closed.
                closeLoadingDialog();
                if (refresh_layout != null) {
                    refresh_layout.finishRefresh();
                    refresh_layout.finishLoadMore();
                }
                addEmtiyView(adapter, xtlist);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable) {
                showToast(throwable.getMessage());
                // The load-more increment is undone, so a retry asks for the same page. The
                // counter never drops below 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(int statusCode, Response<MessageCenterBean> response) {
                // The views are cleared by unbind in onDestroyView, so a late reply is dropped.
                if (refresh_layout == null) {
                    return;
                }
                if (response.isSuccess()) {
                    // Page 1 replaces the list and later pages append to it. An empty later page
                    // shows an "all loaded" toast and steps page back. For example, if page 3
                    // comes back empty, page returns to 2, and the next load-more asks for 3
                    // again.
                    if (page == 1) {
                        xtlist.clear();
                        xtlist.addAll(response.getData().getList());
                        refresh_layout.finishRefresh();
                    } else {
                        if (response.getData().getList().size() <= 0) {
                            showToast("已加载全部");
                            page--;
                        }
                        xtlist.addAll(response.getData().getList());
                        refresh_layout.finishLoadMore();
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(response.getMsg());
                    // A rejected load-more gives back its page increment, just as a failed request
                    // does.
                    if (page > 1) {
                        page--;
                    }
                }
            }
        });
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new XtAdapter(context, R.layout.item_xt, xtlist);
        recyclerView.setAdapter(adapter);
        getXt(true);
    }


    /*
     * 无数据时展示空布局 第一个参数是adapter 第二个是适配器的集合
     * */
    private void addEmtiyView(BaseQuickAdapter baseQuickAdapter, List data) {
        // The empty view is added only while the fragment is attached, so getLayoutInflater has a
        // host to work with.
        if (baseQuickAdapter != null && CheckUtils.isEmpty(data) && isAdded()) {
            baseQuickAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_zwsj, null));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null. The null checks in the request callbacks depend
        // on this.
        unbinder.unbind();
    }

}
