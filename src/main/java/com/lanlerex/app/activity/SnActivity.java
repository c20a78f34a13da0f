/*
 * Adapts the category-and-list screen of PddActivity to Suning goods. It supplies the title and
 * category URL and swaps in its own adapter over a local goods list. getGoods posts the inherited
 * keyword and page and fills that list. A tapped row is handed to SnDetailsActivity. keyword,
 * page, hasdata, recyclerView and refreshLayout all come from the parent.
 */
package com.lanlerex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.lanlerex.app.R;
import com.lanlerex.app.adapter.SnRecyclerAdapter;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.bean.SnBean;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * The Suning channel: PddActivity's category tabs and paged list over Suning goods, without the
 * sort bar; a row opens SnDetailsActivity with the goods.
 */
public class SnActivity extends PddActivity {
    /**
     * Backs snAdapter. It is replaced on page 1 and extended on later pages.
     */
    private List<SnBean> goods = new ArrayList<>();
    private SnRecyclerAdapter snAdapter;

    @Override
    protected String getTitleText() {
        return "苏宁";
    }

    @Override
    protected String getCatUrl() {
        return "https://api.shop.example//app.php?c=Suning&a=getCatList";
    }

    @Override
    protected void setAdapter() {
        // The parent layout's sort bar is hidden because this request sends no sort parameter.
        findViewById(R.id.sort_bar).setVisibility(View.GONE);
        snAdapter = new SnRecyclerAdapter(this, R.layout.today_highlights_child_item, goods);
        recyclerView.setAdapter(snAdapter);
        snAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(SnActivity.this, SnDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The outer and inner keys must both be "goods": SnDetailsActivity reads
                // getBundleExtra("goods").getSerializable("goods").
                bundle.putSerializable("goods", goods.get(position));
                intent.putExtra("goods", bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    protected void getGoods() {
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        params.put("page", page);
        // Fixed at six items per page. The parent's page counter picks which six.
        params.put("page_size", 6);
        HttpUtils.post("https://api.shop.example//app.php?c=Suning&a=getGoodsList", params, new onOKJsonHttpResponseHandler<SnBean>(new TypeToken<Response<SnBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<SnBean> response) {
                if (response.isSuccess()) {
                    // Page 1 (a refresh or first load) replaces the list. Later pages append to
                    // it.
                    if (page == 1) {
                        goods.clear();
                    }
                    // An empty page sets the inherited hasdata flag to false, marking that the
                    // server has no more items.
                    if (response.getData().list.isEmpty()) {
                        hasdata = false;
                    }
                    goods.addAll(response.getData().list);
                    snAdapter.notifyDataSetChanged();
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
            }

            @Override
            public void onFinish() {
                // onFinish runs after both success and failure, so the refresh and load-more
                // spinners always stop here.
                super.onFinish();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
