/*
 * Builds a tabbed goods screen in three steps: initData reads the type extra and sets the title,
 * getCats loads the category list, and setTabs builds one pager page and one tab title for each
 * category. getTitleText, getCatUrl, getFirstTab and getPage are protected so a subclass can
 * override them, and each reads the shared type and cats fields. Both adapters read cats by
 * position when they draw, so page i and tab i always come from the same entry.
 */
package com.lanlerex.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.bean.SnKindBean;
import com.lanlerex.app.fragments.BaoYouFragment;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.widget.indicator.MagicIndicator;
import com.lanlerex.app.widget.indicator.ViewPagerHelper;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cz.msebera.android.httpclient.Header;

/**
 * Taobao goods of one Haodanku "type" (extra), one tab per category of the back end; each tab is a
 * BaoYouFragment. The other channel tab hosts extend this and change the title, categories and pages.
 */
public class BaoYouActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabBar)
    MagicIndicator tabBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Set in initData before getCats runs, so getTitleText and getPage can read it; it is null if
     * the extra is missing.
     */
    protected String type;
    /**
     * Filled by getCats and indexed by both the pager adapter and the navigator adapter.
     */
    protected List<SnKindBean> cats = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_bao_you);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        tvTitle.setText(getTitleText());
        getCats();
    }

    @Override
    protected void initListener() {
    }

    /**
     * Maps the type extra to a title: "2" gives 9块9包邮 and "23" gives 超值好券, while null or any
     * unlisted value falls to 精选好货.
     */
    protected String getTitleText() {
        if ("1".equals(type)) {
            return "今日上新";
        } else if ("2".equals(type)) {
            return "9块9包邮";
        } else if ("4".equals(type)) {
            return "聚划算";
        } else if ("5".equals(type)) {
            return "淘抢购";
        } else if ("9".equals(type)) {
            return "天猫精选";
        } else if ("22".equals(type)) {
            return "天降好券";
        } else if ("23".equals(type)) {
            return "超值好券";
        }
        return "精选好货";
    }

    protected String getCatUrl() {
        return "https://api.shop.example//app.php?c=TaobaoCat&a=getTopCatList";
    }

    /** The tab to show first. */
    protected int getFirstTab() {
        return 0;
    }

    /**
     * Each page gets its category id as "pid" together with the screen's type, so one fragment
     * class serves every tab.
     */
    protected Fragment getPage(SnKindBean cat) {
        BaoYouFragment fragment = new BaoYouFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pid", cat.id);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void getCats() {
        HttpUtils.post(getCatUrl(), new RequestParams(), new onOKJsonHttpResponseHandler<SnKindBean>(new TypeToken<Response<SnKindBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<SnKindBean> response) {
                if (response.isSuccess()) {
                    cats.clear();
                    // Replaces the old categories instead of appending, then rebuilds the pager
                    // and the tabs from scratch.
                    cats.addAll(response.getData().list);
                    setTabs();
                } else {
                    // An unsuccessful response leaves the current tabs unchanged and only shows
                    // the message.
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
            }
        });
    }

    private void setTabs() {
        // The state adapter may destroy pages that are off screen and call getItem again, which
        // builds a fresh fragment through getPage.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return getPage(cats.get(position));
            }

            @Override
            public int getCount() {
                return cats.size();
            }
        });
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
                        viewpager.setCurrentItem(index);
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
        ViewPagerHelper.bind(tabBar, viewpager);
        // Clamps the first tab to the last category: getFirstTab 3 with two categories opens tab
        // 1.
        viewpager.setCurrentItem(Math.min(getFirstTab(), cats.size() - 1));
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
