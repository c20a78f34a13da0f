/*
 * Shows a paged, two-column grid of goods loaded from a remote list service, filtered by a
 * category id taken from the fragment arguments, with pull-to-refresh, load-more and sort headers.
 * lazyload makes the first request. After that, onRefresh resets indexNum to 1, onLoadMore
 * increments it, and getTbkListRequst posts it along with sort and sort_gz. Page 1 replaces
 * goodsList and later pages append to it. The listeners, the click handler and the response
 * callbacks all share indexNum, hasdata, sort and sort_gz. A sort click updates these values,
 * restyles the headers with selectView and calls autoRefresh, so the list reloads from page 1.
 */
package com.lanlerex.app.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.JdDetailsActivity;
import com.lanlerex.app.adapter.JDAdapterListOther;
import com.lanlerex.app.base.BaseLazyFragment;
import com.lanlerex.app.bean.GoodsRespBean;
import com.lanlerex.app.bean.JDLBYListBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.utils.CheckUtils;
import com.lanlerex.app.utils.DrawableCenterTextView;
import com.lanlerex.app.utils.UIUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class JdFragment extends BaseLazyFragment {
    /**
     * These fields are filled by ButterKnife.bind in onCreateView and set back to null by unbind
     * in onDestroyView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.jiage_st)
    DrawableCenterTextView jiageSt;
    @BindView(R.id.xiaoliang_st)
    DrawableCenterTextView xiaoliangSt;
    @BindView(R.id.yongjin_st)
    DrawableCenterTextView yongjinSt;
    @BindView(R.id.tuiguang_st)
    DrawableCenterTextView tuiguangSt;
    @BindView(R.id.zonghe)
    DrawableCenterTextView zonghe;
    private String pid;
    private String usId;
    Unbinder unbinder;
    /**
     * goodsAdapter is built on this same list, so responses change it in place and then notify the
     * adapter; onItemClick indexes it with adapter positions.
     */
    List<GoodsRespBean> goodsList = new ArrayList<>();
    /**
     * The 1-based page sent as pageIndex: onRefresh resets it, onLoadMore raises it, and a failed
     * request on a page above 1 lowers it again.
     */
    private int indexNum = 1;
    /**
     * A null or empty page sets this to false, after which onLoadMore shows a toast instead of
     * requesting; only onRefresh sets it back to true.
     */
    private boolean hasdata = true;
    Gson gson = new Gson();
    private JDAdapterListOther goodsAdapter;
    private GridLayoutManager gridLayoutManager;
    private Handler handler = new Handler() {
        public void handleMessage(Message message) {
            goodsAdapter.notifyDataSetChanged();
            super.handleMessage(message);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jd, container, false);
        // Binding has to come before init and addListener, because both use the bound views
        // straight away.
        unbinder = ButterKnife.bind(this, view);
        init();
        addListener();
        return view;
    }

    private TextView[] textViews;

    private void init() {
        // pid is sent as cid1 or cid2 in each request, and usId decides which of the two.
        if (null != getArguments()) {
            pid = getArguments().getString("pid");
            usId = getArguments().getString("us_id");
        }
        tuiguangSt.setVisibility(View.GONE);
        zonghe.setVisibility(View.VISIBLE);

        // selectView's index follows this order: 0 zonghe, 1 jiageSt, 2 xiaoliangSt, 3 yongjinSt.
        // tuiguangSt is hidden and left out.
        textViews = new TextView[]{zonghe, jiageSt, xiaoliangSt, yongjinSt};
        goodsAdapter = new JDAdapterListOther(getActivity(), R.layout.item_jd, goodsList);
        // Two columns; getScollYDistance divides positions by this span count to get a row number.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(goodsAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top icon shows once the estimated offset reaches half the screen
                // height. For example, with a 1920 px screen it appears from 960 px and hides
                // above that.
                int screenMeasuredHeight = UIUtils.getScreenMeasuredHeight(getActivity());
                if (getScollYDistance() >= screenMeasuredHeight / 2) {
                    rightIcon.setVisibility(View.VISIBLE);
                } else {
                    rightIcon.setVisibility(View.GONE);
                }
            }
        });
    }

    private void addListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (hasdata) {
                    indexNum++;
                    getTbkListRequst(false);
                } else {
                    showToast("没有更多数据了");
                    // No request will end the footer's loading state here, so it is finished after
                    // 1000 ms.
                    refreshlayout.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Also reached through autoRefresh after a sort click, so every new sort restarts
                // paging and loads more again.
                indexNum = 1;
                hasdata = true;
                getTbkListRequst(false);
            }
        });

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsRespBean goods = goodsList.get(position);
                if(null != goods) {
                    Intent intent = new Intent(context, JdDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The goods travel inside a Bundle stored under the extra "goods". A receiver
                    // reads that bundle first, then the serializable "goods" inside it.
                    bundle.putSerializable("goods", goods);
                    intent.putExtra("goods", bundle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Estimates the scroll offset as the row of the first visible item (its position over the
     * grid's two columns) × its height − its top. For example, position 4, height 300 and top −50
     * give 650. Returns 0 when no item is visible, for example before the list is laid out.
     */
    public long getScollYDistance() {
        int position = gridLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = gridLayoutManager.findViewByPosition(position);
        if (firstVisiableChildView == null) {
            return 0;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        return (position / gridLayoutManager.getSpanCount()) * itemHeight - firstVisiableChildView.getTop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void lazyload() {
        // This is the only call that shows the loading dialog; refresh and load-more use the
        // refresh layout's own indicators.
        getTbkListRequst(true);
    }

    /**
     * sort goes out as sortName and sort_gz as sort. Both start as "" and "desc", and both become
     * "" once zonghe is chosen.
     */
    private String sort = "";
    private String sort_gz = "desc";

    //京东商品列表
    private void getTbkListRequst(boolean isShowDialog) {
        // Each page asks for 6 items, with pricefrom fixed at 30.0 and owner "p".
        RequestParams params = new RequestParams();
        params.put("pageIndex", indexNum);
        params.put("pageSize", 6);
        params.put("sort", sort_gz);
        params.put("sortName", sort);
        params.put("pricefrom", Double.valueOf(30.0));
        params.put("owner", "p");

        // A usId of 4, 5 or 6 filters by cid2, and any other value by cid1. In both cases pid is
        // parsed as a long.
        if (usId.equals("4") || usId.equals("5") || usId.equals("6")) {
            params.put("cid2", Long.valueOf(pid));//'分类cid2'
        } else if (usId.equals("0")) {
            params.put("cid1", Long.valueOf(pid));//'分类cid1'
        } else

            params.put("cid1", Long.valueOf(pid));//'分类cid1'

        HttpUtils.post("https://api.shop-backend.example/app.php/jd/getJdUnionItems", params, new onOKJsonHttpResponseHandler<JDLBYListBean>(new TypeToken<Response<JDLBYListBean>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
                if (isShowDialog) {
                    showLoadingDialog();
                }
            }

            @Override
            public void onFinish() {
                // Closes the dialog, sets the empty view when goodsList is still empty and stops
                // both indicators. refreshLayout is checked because unbind nulls it once the view
                // is destroyed.
                super.onFinish();
                closeLoadingDialog();
                addEmtiyView(goodsAdapter, goodsList);
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(int statusCode, Response<JDLBYListBean> result) {
                // When isSuccess is false, goodsList is left as it was and indexNum keeps the page
                // it asked for.
                if (result.isSuccess()) {
                    Log.d("<-------", "请求响应:------->" + result.getData().totalCount);
                    // Page 1 replaces the list. For example, a sort click leads to onRefresh,
                    // which sets indexNum to 1, so the old items are cleared before the new page
                    // is added.
                    if (indexNum == 1)
                        goodsList.clear();
                    JDLBYListBean jdlbyListBean = result.getData();
                    // A null list stops paging and returns before anything is appended; a cleared
                    // first page is still shown.
                    if (jdlbyListBean.list == null) {
                        hasdata = false;
                        goodsAdapter.notifyDataSetChanged();
                        return;
                    } else {
                        // An empty page is still appended, which adds nothing, but it ends paging
                        // through hasdata.
                        if (jdlbyListBean.list.size() > 0) {
                        } else {
                            hasdata = false;
                        }
                    }
                    goodsList.addAll(jdlbyListBean.list);
                    goodsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // A failed load-more gives its page back, so the next one asks for it again.
                if (indexNum > 1) {
                    indexNum--;
                }
            }
        });
    }

    /**
     * 判断recycleview是否展示空页面
     */
    private void addEmtiyView(BaseQuickAdapter adapter, List goodsList) {
        // The empty layout is inflated again each time a request finishes with an empty list.
        if (null != adapter && CheckUtils.isEmpty(goodsList)) {
            adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_zwsj, null));
        }
    }

    @OnClick({R.id.right_icon, R.id.zonghe, R.id.jiage_st, R.id.xiaoliang_st, R.id.yongjin_st})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_icon:
                // Posting queues the smooth scroll on the RecyclerView's own message queue instead
                // of starting it inside the click.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(0);
                    }
                });
                break;
            case R.id.jiage_st:
                sort = "price";

                // Ascending shows sort_select (upTozero true) and descending shows sort_normal
                // (false).
                if ("desc".equals(sort_gz)) {
                    sort_gz = "asc";
                    selectView(1, true);
                    //-----升序
                } else {
                    sort_gz = "desc";
                    //----降序
                    selectView(1, false);
                }

                refreshLayout.autoRefresh();
                break;
            case R.id.xiaoliang_st:
                sort = "inOrderCount30Days";
                if ("desc".equals(sort_gz)) {
                    sort_gz = "asc";
                    selectView(2, true);
                    //-----升序
                } else {
                    sort_gz = "desc";
                    //----降序
                    selectView(2, false);
                }
                refreshLayout.autoRefresh();
                break;
            case R.id.yongjin_st:
                if ("desc".equals(sort_gz)) {
                    sort_gz = "asc";
                    selectView(3, true);
                    //-----升序
                } else {
                    sort_gz = "desc";
                    //----降序
                    selectView(3, false);
                }
                sort = "commissionShare";
                refreshLayout.autoRefresh();
                break;
            case R.id.zonghe:
                // Sends empty sortName and sort, and highlights zonghe, which gets no arrow
                // because selectView skips drawables for index 0.
                sort = "";
                sort_gz = "";
                selectView(0, true);
                refreshLayout.autoRefresh();
                break;
        }
    }

    /**
     * 切换显示
     *
     * @param selectPosition 想要切换的view 下标
     */
    private void selectView(int selectPosition, boolean upTozero) {
        // Greys every header with col_999 and gives all but index 0 the neutral sort_null icon. It
        // then colours the chosen header col_333 and, unless that header is 0, swaps in its
        // direction icon.
        int position = 0;
        for (TextView textView : textViews) {
            textView.setTextColor(getResources().getColor(R.color.col_999));
            // position follows the index into textViews, so zonghe at 0 never gets a sort icon.
            if (position != 0) {
                Drawable drawable = getResources().getDrawable(R.mipmap.sort_null);
                // 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawable, null);
            }
            position++;
        }
        if (selectPosition != 0) {
            Drawable drawable = getResources().getDrawable(upTozero ? R.mipmap.sort_select : R.mipmap.sort_normal);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textViews[selectPosition].setCompoundDrawables(null, null, drawable, null);
        }
        textViews[selectPosition].setTextColor(getResources().getColor(R.color.col_333));
    }
}
