/*
 * Base screen with a back button, a title, and a RecyclerView inside a SmartRefreshLayout for
 * pull-to-refresh and load-more. initUI sets the layout, binds the views, then runs initListener
 * and initData. Subclasses override initData, Refresh, loadMore and isEnableLoadMore, and read
 * page and isUpOrDown to build their requests.
 */
package com.lanlerex.app.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanlerex.app.R;

/**
 * Recycle baseActivity
 */
public class BaseComRecycleActivity extends BaseActivity {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.commuitity_list)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    private Unbinder unbinder;
    /**
     * 1-based page index. It is reset to 1 on refresh and advanced before each load-more.
     */
    protected int page = 1;
    /**
     * False after a refresh and true after a load-more, so a subclass can tell whether to replace
     * or append results.
     */
    public boolean isUpOrDown = false;

    public TextView getTvTitle() {
        return tvTitle;
    }

    public RecyclerView getRvList() {
        return recyclerView;
    }

    public SmartRefreshLayout getrefreshLayout() {
        return refresh_layout;
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_com_recycle);
        // Binding must come before initListener, which uses tvLeft and refresh_layout. The
        // unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);

        tvLeft.setVisibility(View.VISIBLE);
        initListener();
        initData();
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A subclass that returns false from isEnableLoadMore turns off pull-up loading; refresh
        // stays on.
        if (!isEnableLoadMore())
            refresh_layout.setEnableLoadMore(false);

        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before loadMore runs, so an override sees the next page number;
                // for example, the first pull-up turns 1 into 2.
                page++;
                isUpOrDown = true;
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                isUpOrDown = false;
               Refresh();
            }
        });

    }
    public boolean isEnableLoadMore() {
        return true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * The default only stops the refresh animation. An override takes over this step unless it
     * calls super.
     */
    public void Refresh() {
        refresh_layout.finishRefresh();
    }

    public void loadMore() {

        refresh_layout.finishLoadMore();

    }
}
