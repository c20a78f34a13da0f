/*
 * Gives GoodsSearchBaseActivity a JD-specific layout, adapter, details screen and fetch. initData
 * sets keyword and adapter before super.initData runs, so the base setup finds both already in
 * place. getList turns the shared sort code into JD's sortName and sort parameters and posts page
 * indexNum with 6 rows per page. It fills beans, clearing them first on page 1, and calls
 * finishList when each request ends, whatever the outcome.
 */
package com.lanlerex.app.activity;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lanlerex.app.R;
import com.lanlerex.app.adapter.JDAdapterListOther;
import com.lanlerex.app.bean.GoodsRespBean;
import com.lanlerex.app.bean.JDLBYListBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.https.HttpUtils;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

/**
 * One keyword ("key") searched on JD (jd/getJdUnionItems) with sorting and paging, as
 * SearchResultActivity's JD tab; a row opens JdDetailsActivity.
 */
public class JdSearchRestultActivity extends GoodsSearchBaseActivity<GoodsRespBean> {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_jd_search_restult);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        keyword = getIntent().getStringExtra("key");
        adapter = new JDAdapterListOther(this, R.layout.today_highlights_child_item, beans);
        super.initData();
    }

    @Override
    Class<?> getDetailsClass() {
        return JdDetailsActivity.class;
    }

    @Override
    void getList(final boolean flag) {
        // JD's field and direction for the shared codes 2, 3, 4, 5; "0" sends neither.
        String sortName = "2".equals(sort) || "3".equals(sort) ? "inOrderCount30Days" : "4".equals(sort) || "5".equals(sort) ? "price" : null;
        // Example: sort "3" gives inOrderCount30Days with "asc", and sort "5" gives price with
        // "desc".
        String order = "2".equals(sort) || "5".equals(sort) ? "desc" : "3".equals(sort) || "4".equals(sort) ? "asc" : null;
        RequestParams requestParams = new RequestParams();
        requestParams.put("pageIndex", indexNum);
        requestParams.put("pageSize", 6);
        requestParams.put("sort", order);
        requestParams.put("sortName", sortName);
        requestParams.put("keyword", keyword);
        HttpUtils.post("https://api.shop-server.example/app.php/jd/getJdUnionItems", requestParams, new onOKJsonHttpResponseHandler<JDLBYListBean>(new TypeToken<Response<JDLBYListBean>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                // flag only decides whether the loading dialog appears; the request itself is the
                // same either way.
                if (flag) {
                    showLoadingDialog();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the base class's list handling is closed
                // out even when the request fails.
                finishList();
            }

            @Override
            public void onSuccess(int statusCode, Response<JDLBYListBean> response) {
                if (response.isSuccess()) {
                    if (indexNum == 1) {
                        beans.clear();
                    }
                    // A null list adds nothing, but the adapter is still notified, so a page-1
                    // reply without rows leaves the list empty after the clear above.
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
