/*
 * Shows the merchants of one business category as a pull-to-refresh list that loads six at a time.
 * The first load runs in lazyload; pulling down resets to page 1 and pulling up asks for the next
 * page. Each request posts the category id, longitude, latitude and page number. A reply for page
 * 1 replaces the shared list, and later pages are appended to it. The adapter reads the same list,
 * so one notifyDataSetChanged redraws the rows.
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

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanlerex.app.R;
import com.lanlerex.app.adapter.BusicessAdapterList;
import com.lanlerex.app.base.BaseLazyFragment;
import com.lanlerex.app.bean.BusicessBean;
import com.lanlerex.app.bean.BusinessFenLeiBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家联盟的一个分类页：该分类下的商家，按离用户的距离排列，每页 6 个。
 */
@SuppressLint("ValidFragment")
public class BusinessAllianceFragment extends BaseLazyFragment {

    /**
     * Views are bound by ButterKnife in onCreateView and are null before that.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Category whose cat_id is sent; when null, as after the no-argument constructor, no cat_id is
     * put in the request.
     */
    private BusinessFenLeiBean bean;
    /**
     * Position is passed through as text, unchanged, to the request.
     */
    private String lng, lat;
    /**
     * Current page, starting at 1; the reply handler uses it to decide between replacing and
     * appending.
     */
    private int indexNum = 1;
    private List<BusicessBean> dataList = new ArrayList<>();
    private BusicessAdapterList adapterList;

    /**
     * Empty constructor for the system to recreate the fragment; bean, lng and lat then stay null.
     */
    public BusinessAllianceFragment() {
    }

    public BusinessAllianceFragment(BusinessFenLeiBean bean, String lng, String lat) {
        this.bean = bean;
        this.lng = lng;
        this.lat = lat;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_alliance, container, false);
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given dataList itself, so the clear and addAll in the reply handler
        // change what it shows.
        adapterList = new BusicessAdapterList(context, R.layout.busicess_list_item, dataList);
        mRecyclerView.setAdapter(adapterList);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before fetching, so the reply handler appends: from page
                // 2, it asks for page 3.
                indexNum++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply handler clear the list before adding, so a
                // refresh replaces the rows instead of duplicating them.
                indexNum = 1;
                getData();
            }
        });
        return view;
    }

    @Override
    protected void lazyload() {
        // First load when the fragment becomes visible, with indexNum still 1.
        getData();
    }

    private void getData() {
        RequestParams params = new RequestParams();
        if (bean != null) {
            params.put("cat_id", bean.getCat_id());
        }
        params.put("lng", lng);
        params.put("lat", lat);
        // With per fixed at 6, page p covers rows 6·(p−1)+1 to 6·p; page 3 asks for rows 13 to 18.
        params.put("p", indexNum);
        params.put("per", "6");
        HttpUtils.post("https://api.shop.example//app.php?c=Merchant&a=merchantLists", params, new onOKJsonHttpResponseHandler<List<BusicessBean>>(new TypeToken<Response<List<BusicessBean>>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<List<BusicessBean>> response) {
                // If the bound view is null when the reply arrives, the reply is dropped without
                // touching any widget.
                if (refreshLayout == null) {
                    return;
                }
                // Both finish calls run, because the same handler serves refresh and load-more and
                // the code does not track which one started.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (response.isSuccess()) {
                    // Page 1 replaces the rows and later pages append.
                    if (indexNum == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(response.getData());
                    adapterList.notifyDataSetChanged();
                } else {
                    // On a non-zero code, the server's msg is shown and the list stays as it was.
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On network failure, only the spinners are stopped; the list is left unchanged.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
}
