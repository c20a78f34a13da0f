package com.lanlerex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the JD, PDD and VIP one-keyword search results share: the title, the three sort tabs, the paged list
 * and a row opening the platform's details with the row's goods in Bundle "goods". Subclasses set keyword and
 * adapter before super.initData() and ask their platform in getList. The subclasses have no binding of their own:
 * ButterKnife.bind falls back to the superclass's, GoodsSearchBaseActivity_ViewBinding.
 */
abstract class GoodsSearchBaseActivity<T extends Serializable> extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_zero)
    TextView tv_zero;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    List<T> beans = new ArrayList<>();
    BaseQuickAdapter<T, BaseViewHolder> adapter;
    String keyword;
    /** 1-based page; page 1 replaces the list. */
    int indexNum = 1;
    /** Sort code as SearchResultActivity's: "0" default, 2/3 sales (VIP: discount) desc/asc, 4/5 price asc/desc. */
    String sort = "0";

    /** The details screen a row opens. */
    abstract Class<?> getDetailsClass();

    /** Asks for page indexNum in the order sort; flag shows the loading dialog. */
    abstract void getList(boolean flag);

    @Override
    protected void initData() {
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText(keyword);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getList(true);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                indexNum++;
                getList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                indexNum = 1;
                getList(false);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(GoodsSearchBaseActivity.this, getDetailsClass());
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods", beans.get(position));
                intent.putExtra("goods", bundle);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.tv_left, R.id.tv_zero, R.id.tv_one, R.id.tv_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                return;
            case R.id.tv_zero:
                sort = "0";
                break;
            case R.id.tv_one:
                sort = "4".equals(sort) ? "5" : "4";
                break;
            case R.id.tv_two:
                sort = "2".equals(sort) ? "3" : "2";
                break;
        }
        for (TextView textView : new TextView[]{tv_zero, tv_one, tv_two}) {
            textView.setTextColor(getResources().getColor(textView == view ? R.color.col_333 : R.color.col_999));
        }
        indexNum = 1;
        getList(true);
    }

    /**
     * Ends the spinners and shows the empty view when nothing was found.
     */
    void finishList() {
        closeLoadingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (beans.isEmpty()) {
            adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_zwsj, null));
        }
    }
}
