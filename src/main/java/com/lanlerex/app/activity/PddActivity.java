/*
 * initData starts two independent requests: getCats, which builds the category tabs, and getGoods,
 * which loads the first page. Tapping a tab sets keyword, and tapping the sort bar sets sort.
 * Either path then calls autoRefresh, whose onRefresh resets page to 1 and fetches again, while
 * onLoadMore moves page forward until an empty page arrives. Each item's commission is computed on
 * arrival, before the adapter redraws. Subclasses can change the title, the category URL and the
 * adapter through protected hooks.
 */
package com.lanlerex.app.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lanlerex.app.R;
import com.lanlerex.app.adapter.PddRecyclerAdapter;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.PDDBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.bean.SnKindBean;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.utils.DrawableCenterTextView;
import com.lanlerex.app.widget.indicator.MagicIndicator;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cz.msebera.android.httpclient.Header;

/**
 * The PDD channel: category tabs of the back end (a tab searches its name, "0" all goods), a sort
 * bar (price, sales, commission, each toggling up and down) and a paged list; a row opens its
 * details. SnActivity extends this with its own list.
 */
public class PddActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabBar)
    MagicIndicator tabBar;
    @BindView(R.id.zonghe)
    DrawableCenterTextView zonghe;
    @BindView(R.id.jiage_st)
    DrawableCenterTextView jiageSt;
    @BindView(R.id.xiaoliang_st)
    DrawableCenterTextView xiaoliangSt;
    @BindView(R.id.yongjin_st)
    DrawableCenterTextView yongjinSt;
    @BindView(R.id.tuiguang_st)
    DrawableCenterTextView tuiguangSt;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The categories behind the tabs. A category whose id is "0" stands for all goods.
     */
    protected List<SnKindBean> cats = new ArrayList<>();
    /**
     * Sent as keyword with every goods request. An empty value means no filter.
     */
    protected String keyword = "";
    protected int page = 1;
    protected boolean hasdata = true;
    /**
     * Sent as sort_type. It is "0" for the overall tab and otherwise one value of the toggled
     * pairs "3"/"4", "6"/"5" and "14"/"13".
     */
    private String sort = "0";
    private List<PDDBean> goods = new ArrayList<>();
    private PddRecyclerAdapter pddAdapter;
    /**
     * The order of this array must match the indexes used in onViewClicked. Index 0 is the overall
     * tab, which never gets an arrow.
     */
    private TextView[] textViews;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pdd);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText(getTitleText());
        // The promotion sort view is hidden and kept out of textViews, so selectView never
        // restyles it.
        tuiguangSt.setVisibility(View.GONE);
        textViews = new TextView[]{zonghe, jiageSt, xiaoliangSt, yongjinSt};
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setAdapter();
        getCats();
        getGoods();
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (hasdata) {
                    page++;
                    getGoods();
                } else {
                    showToast("没有更多数据了");
                    refreshlayout.finishLoadMore(1000);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clearing the list waits for the first page of the reply, so the old rows stay
                // visible until then.
                page = 1;
                hasdata = true;
                getGoods();
            }
        });
    }

    protected String getTitleText() {
        return "拼多多";
    }

    protected String getCatUrl() {
        return "https://api.shop.example//app.php?c=Pdd&a=getCatList";
    }

    protected void setAdapter() {
        pddAdapter = new PddRecyclerAdapter(this, R.layout.today_highlights_child_item, goods);
        recyclerView.setAdapter(pddAdapter);
        pddAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PddActivity.this, PddDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The bean is nested in a Bundle stored under "goods". The details screen must
                // first read that bundle extra and then take the serializable out of it.
                bundle.putSerializable("goods", goods.get(position));
                intent.putExtra("goods", bundle);
                startActivity(intent);
            }
        });
    }

    protected void getGoods() {
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("page_size", 10);
        params.put("sort_type", sort);
        HttpUtils.post("https://api.shop.example//app.php?c=Pdd&a=getGoodsList", params, new onOKJsonHttpResponseHandler<PDDBean>(new TypeToken<Response<PDDBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<PDDBean> response) {
                if (response.isSuccess()) {
                    // Only a reply to page 1 replaces the list. Later pages are appended.
                    if (page == 1) {
                        goods.clear();
                    }
                    List<PDDBean> list = response.getData().getList();
                    // An empty page stops load-more, and its list still goes through the loop
                    // below without effect.
                    if (list.isEmpty()) {
                        hasdata = false;
                    }
                    // For example, a group price of 20, a coupon of 5, a promotion_rate of 200 and
                    // a stored rate of 50 give 15 × 200/1000 × 50/100 = 1.5, formatted as "1.50".
                    // If no rate has been saved, every commission becomes "0.00".
                    for (PDDBean b : list) {
                        // (group price − coupon) × promotion_rate/1000 × SP "rate"/100 in cents, as PddSearchResultActivity.
                        b.setCommission(new DecimalFormat("0.00").format((Double.valueOf(b.getMin_group_price()) - Double.valueOf(b.getCoupon_discount()))
                                * Double.valueOf(b.getPromotion_rate()) / 1000 * SPUtils.getIntData(PddActivity.this, "rate", 0) / 100));
                    }
                    goods.addAll(list);
                    pddAdapter.notifyDataSetChanged();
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
                super.onFinish();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void getCats() {
        HttpUtils.post(getCatUrl(), new RequestParams(), new onOKJsonHttpResponseHandler<SnKindBean>(new TypeToken<Response<SnKindBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<SnKindBean> response) {
                // The old categories are replaced and the tab bar is rebuilt. A reply that is not
                // a success leaves the tabs as they were.
                if (response.isSuccess()) {
                    cats.clear();
                    cats.addAll(response.getData().list);
                    setTabs();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
            }
        });
    }

    private void setTabs() {
        // Each call builds a new navigator over cats, so the tab count always follows the latest
        // category list.
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return cats.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(cats.get(index).name);
                titleView.setTextColor(getResources().getColor(R.color.white));
                titleView.setClipColor(getResources().getColor(R.color.gold));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No pager drives this indicator, so the click itself moves the highlight
                        // to the tapped tab.
                        tabBar.onPageSelected(index);
                        // For example, the tab with id "0" clears the keyword, while a tab named
                        // "女装" searches for "女装".
                        keyword = "0".equals(cats.get(index).id) ? "" : cats.get(index).name;
                        refreshLayout.autoRefresh();
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.gold));
                return indicator;
            }
        });
        tabBar.setNavigator(navigator);
    }

    @OnClick({R.id.tv_left, R.id.zonghe, R.id.jiage_st, R.id.xiaoliang_st, R.id.yongjin_st})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                return;
            case R.id.zonghe:
                sort = "0";
                selectView(textViews, 0, true);
                break;
            case R.id.jiage_st:
                // Tapping this tab toggles sort between its two values. From any other sort the
                // first tap gives "3" with the up arrow, and a second tap gives "4" with the down
                // arrow. The sales and commission tabs behave the same way with "6"/"5" and
                // "14"/"13", showing the up arrow for "5" and "13".
                sort = "3".equals(sort) ? "4" : "3";
                selectView(textViews, 1, "3".equals(sort));
                break;
            case R.id.xiaoliang_st:
                sort = "6".equals(sort) ? "5" : "6";
                selectView(textViews, 2, "5".equals(sort));
                break;
            case R.id.yongjin_st:
                sort = "14".equals(sort) ? "13" : "14";
                selectView(textViews, 3, "13".equals(sort));
                break;
        }
        // Every sort tap ends in a refresh. The back view returns early instead, so it does not
        // trigger one.
        refreshLayout.autoRefresh();
    }

    /** Greys every tab, then darkens the chosen one and gives it the up (asc) or down arrow. */
    static void selectView(TextView[] textViews, int index, boolean up) {
        // The array must not be empty: its first view supplies the resources for all the others.
        Resources res = textViews[0].getResources();
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setTextColor(res.getColor(R.color.col_999));
            // Every tab except the overall one is reset to the neutral arrow, so only the tab
            // chosen below shows a direction.
            if (i != 0) {
                Drawable drawable = res.getDrawable(R.mipmap.sort_null);
                // setCompoundDrawables draws with the bounds the drawable already has, so the
                // bounds have to be set here or the arrow would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textViews[i].setCompoundDrawables(null, null, drawable, null);
            }
        }
        if (index != 0) {
            Drawable drawable = res.getDrawable(up ? R.mipmap.sort_select : R.mipmap.sort_normal);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textViews[index].setCompoundDrawables(null, null, drawable, null);
        }
        // The chosen tab, including the overall tab, is the only one drawn in the darker color.
        textViews[index].setTextColor(res.getColor(R.color.col_333));
    }
}
