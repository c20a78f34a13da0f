/*
 * Lists poster articles in pages of ten. initData sets up the adapter over list and loads page 1.
 * The refresh and load-more callbacks change page before calling getList again. getList's
 * callbacks stop both spinners, then replace (page 1) or extend list and redraw it, or show the
 * server message. Tapping a row passes that article's fields to PosterDetilisActivity.
 */
package com.lanlerex.app.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.lanlerex.app.R;
import com.lanlerex.app.activitys.PosterDetilisActivity;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.utils.GlideUtil;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

/**
 * 海报推广：海报分类（cat_id 4）的文章，点一张打开海报详情。
 */
public class PosterListActivity extends BaseActivity {

    /**
     * Category id sent as cat_id, which limits the list to one article category.
     */
    private static final String POSTER_CAT = "4";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * 1-based page number sent as "p"; onRefresh resets it and onLoadMore advances it before each
     * request.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter; it is changed in place, so the adapter always sees the
     * current rows.
     */
    private List<Poster> list = new ArrayList<>();
    private CommonAdapter<Poster> adapter;

    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_poster_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("海报推广");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<Poster>(this, R.layout.item_poster, list) {
            @Override
            protected void convert(ViewHolder holder, final Poster item, int position) {
                holder.setText(R.id.txt_title, item.title);
                holder.setText(R.id.txt_desc, item.description);
                // img is a path relative to the server's base address, which is prepended here.
                GlideUtil.setGlideImage(PosterListActivity.this, "https://api.shop.example/" + item.img, holder.getView(R.id.img_poster));
                // A new listener is set each time a holder is bound, so a recycled row opens the
                // poster it currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only these fields travel to the details screen as string extras; title
                        // and img are not passed.
                        Intent intent = new Intent(PosterListActivity.this, PosterDetilisActivity.class);
                        intent.putExtra("article_id", item.article_id);
                        intent.putExtra("description", item.description);
                        intent.putExtra("pubtime", item.pubtime);
                        intent.putExtra("clicknum", item.clicknum);
                        intent.putExtra("href", item.href);
                        startActivity(intent);
                    }
                });
            }
        };
        mRecyclerView.setAdapter(adapter);
        // The first page is requested directly, not through the refresh layout.
        getList();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
    }

    private void getList() {
        RequestParams params = new RequestParams();
        params.put("cat_id", POSTER_CAT);
        params.put("p", page);
        params.put("per", 10);
        HttpUtils.post("https://api.shop.example//app.php?c=Article&a=getArticleList", params, new onOKJsonHttpResponseHandler<Page>(new TypeToken<Response<Page>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<Page> response) {
                // Both spinners are stopped on every response, since the same method serves
                // refresh and load more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (response.isSuccess()) {
                    // page is read when the response arrives, so page 1 means a refresh and the
                    // old rows are dropped.
                    if (page == 1) {
                        list.clear();
                    }
                    // On success getData().list must not be null, or addAll throws.
                    list.addAll(response.getData().list);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure list and page keep their values; only the spinners are reset.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Shape of the response data: one page of posters.
     */
    static class Page {
        List<Poster> list;
    }

    /**
     * All poster fields are kept as strings, clicknum included, and forwarded unchanged.
     */
    static class Poster {
        String article_id, title, img, description, pubtime, clicknum, href;
    }
}
