/*
 * Runs one keyword search against the VIP goods endpoint through the shared search base class,
 * which supplies sort, page number, list and adapter. getList builds the request from keyword,
 * sort and indexNum, replaces the list on page 1, appends on later pages, and ends every request
 * by calling finishList. Rows open VipDetailsActivity.
 */
package com.lanlerex.app.activity;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lanlerex.app.R;
import com.lanlerex.app.adapter.VipRecyclerAdapter;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.bean.VIPBean;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.https.HttpUtils;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

/**
 * One keyword ("keyword") searched on VIP (Vip/getKeywordGoods) with sorting and paging, as
 * SearchResultActivity's VIP tab; a row opens VipDetailsActivity.
 */
public class VipSearchResultActivity extends GoodsSearchBaseActivity<VIPBean> {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_vip_search_result);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Keyword and adapter are set before super.initData(), so the base setup already finds
        // both in place.
        keyword = getIntent().getStringExtra("keyword");
        tv_two.setText("折扣 ");
        adapter = new VipRecyclerAdapter(this, R.layout.vip_item, beans);
        super.initData();
    }

    @Override
    Class<?> getDetailsClass() {
        return VipDetailsActivity.class;
    }

    @Override
    void getList(final boolean flag) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("keyword", keyword);
        requestParams.put("channel_type", 3);
        requestParams.put("page_size", 10);
        // VIP's field and order for the shared codes 2, 3 (discount) and 4, 5 (price).
        if (!"0".equals(sort)) {
            // Any other non-"0" code, such as "1", falls to PRICE with order 0. For example, "5"
            // gives PRICE/1 and "2" gives DISCOUNT/0.
            requestParams.put("field_name", "2".equals(sort) || "3".equals(sort) ? "DISCOUNT" : "PRICE");
            requestParams.put("order", "3".equals(sort) || "5".equals(sort) ? 1 : 0);
        }
        requestParams.put("page", indexNum);
        HttpUtils.post("https://api.shop-server.example//app.php?c=Vip&a=getKeywordGoods", requestParams, new onOKJsonHttpResponseHandler<VIPBean>(new TypeToken<Response<VIPBean>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                // Only a true flag shows the loading dialog; either way finishList runs in
                // onFinish.
                if (flag) {
                    showLoadingDialog();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                finishList();
            }

            @Override
            public void onSuccess(int statusCode, Response<VIPBean> response) {
                if (response.isSuccess()) {
                    // Page 1 replaces the list and later pages append; an unsuccessful response
                    // leaves the list as it was.
                    if (indexNum == 1) {
                        beans.clear();
                    }
                    beans.addAll(response.getData().getList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }
}
