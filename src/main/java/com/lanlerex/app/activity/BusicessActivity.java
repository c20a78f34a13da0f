/*
 * Lists merchants page by page in a RecyclerView, with pull-to-refresh and load-more. initUI binds
 * views, initData attaches the adapter and requests the first page, and initListener hooks the
 * refresh layout, whose callbacks set indexNum and status before calling getData. getData posts
 * page indexNum with 6 items per page. A successful reply replaces the list on page 1 or appends
 * to it otherwise. A failed reply shows the message and rolls the page back through failed.
 */
package com.lanlerex.app.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanlerex.app.R;
import com.lanlerex.app.adapter.BusicessAdapterList;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.BusicessBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class BusicessActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Page number of the next request, starting at 1.
     */
    private int indexNum = 1;
    /**
     * Set to 1 during a pull-to-refresh and 0 for load-more and the first load; it picks which
     * indicator getData closes.
     */
    private int status = 0;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * When false, load-more sends no request; refresh sets it back to true.
     */
    private boolean hasdata = true;
    private BusicessAdapterList adapterList;
    private List<BusicessBean> dataList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.mRvBusicess)
    public RecyclerView recyclerView;
    @BindView(R.id.mRlBreak)
    public RelativeLayout mRlBreak;

    @BindView(R.id.mIvSearch)
    public ImageView mIvSearch;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_busicess_intr);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mIvSearch.setVisibility(View.VISIBLE);
        adapterList = new BusicessAdapterList(BusicessActivity.this, R.layout.busicess_list_item, dataList);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//LinearLayoutManager.VERTICAL纵列表
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapterList);
        getData();
    }


    private void getData() {
        RequestParams params = new RequestParams();
        params.put("p", indexNum);
        params.put("per", "6");
        HttpUtils.post("https://api.shop-service.example/app.php?c=Merchant&a=merchantLists", params, new onOKJsonHttpResponseHandler<List<BusicessBean>>(
                new TypeToken<Response<List<BusicessBean>>>() {
                }
        ) {

            @Override
            public void onSuccess(int statusCode, Response<List<BusicessBean>> response) {
                if (response.isSuccess()) {
                    // Page 1 replaces the list: after a refresh indexNum is 1, so old rows are
                    // dropped before the new page is added. Pages 2 and up are appended.
                    if (indexNum == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(response.getData());
                    // Checked because the reply can arrive when the field is null.
                    if (refreshLayout != null) {
                        if (status == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            // The first load also lands here, since status starts at 0.
                            refreshLayout.finishLoadMore();
                        }
                    }
                    // Notifies the adapter after the list changes so the RecyclerView redraws.
                    adapterList.notifyDataSetChanged();
                } else {
                    ToastUtils.showShortToast(BusicessActivity.this, response.getMsg());
                    failed();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                ToastUtils.showShortToast(BusicessActivity.this, throwable.getMessage());
                failed();
            }
        });
    }

    /**
     * A list request that failed closes the indicators, and a failed load-more is asked for again
     * next time.
     */
    private void failed() {
        // Example: a load-more for page 3 fails, indexNum goes back to 2, and the next load-more
        // asks for page 3 again. A failed refresh leaves indexNum at 1.
        if (status == 0 && indexNum > 1) {
            indexNum--;
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void initListener() {
        mRlBreak.setOnClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                status = 0;
                if (hasdata) {
                    indexNum++;
                    getData();
                } else {
                    // With no more data, the footer is closed after 2000 ms and no request is
                    // sent.
                    refreshLayout.finishLoadMore(2000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets paging so that the reply for page 1 clears the old rows.
                status = 1;
                hasdata = true;
                indexNum = 1;
                getData();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only mRlBreak is registered with this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.mRlBreak:
                finish();
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the list when the activity is destroyed.
        dataList.clear();
    }
}
