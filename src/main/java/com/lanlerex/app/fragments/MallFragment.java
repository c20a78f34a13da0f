/*
 * Builds a store screen whose tabs come from a category list fetched from the server. setUpTabs
 * posts the request, and only when the reply parses does it fill the pager with one product-list
 * fragment per category and a title bar tied to the pager. Ids and names are read from each list
 * entry in the same order, so tab i and page i always refer to the same category. A reply that
 * fails to parse, or a failed request, leaves the pager and the bar empty.
 */
package com.lanlerex.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseLazyFragment;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.widget.indicator.MagicIndicator;
import com.lanlerex.app.widget.indicator.ViewPagerHelper;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import cz.msebera.android.httpclient.Header;

/**
 * 商城：淘宝分类做标签，每页一个商品列表
 */
public class MallFragment extends BaseLazyFragment {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabBar)
    MagicIndicator tabBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall, container, false);
        ButterKnife.bind(this, view);
        // The left button is hidden, so this screen offers no back action of its own.
        tvLeft.setVisibility(View.GONE);
        tvTitle.setText("商城");
        // The child fragment manager is passed so that the product pages belong to this fragment
        // and are removed with it.
        setUpTabs(getChildFragmentManager(), tabBar, viewpager);
        return view;
    }

    @Override
    protected void lazyload() {
    }

    /**
     * 拉取分类，建立标签和商品页（RecommentActivity 也用）
     */
    public static void setUpTabs(final FragmentManager fm, final MagicIndicator tabBar, final ViewPager viewpager) {
        // Going through HttpUtils.post adds the saved login token to the empty params. The tabs
        // appear only once the reply arrives; the handler was created on the main thread, so the
        // callback can touch the views directly.
        HttpUtils.post("https://api.shop.example//app.php?c=TaobaoCat&a=getTopCatList", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // Both lists are filled in one loop, so they share length and order; if any entry
                // fails, the catch returns and neither list is used.
                final List<String> ids = new ArrayList<>();
                final List<String> names = new ArrayList<>();
                try {
                    // Expects {"data":{"list":[{"id":..,"name":..},...]}}; a missing key or a
                    // non-JSON body throws JSONException, and nothing is set up.
                    JSONArray list = new JSONObject(responseString).getJSONObject("data").getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        ids.add(list.getJSONObject(i).getString("id"));
                        names.add(list.getJSONObject(i).getString("name"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // FragmentStatePagerAdapter destroys pages far from the current one and rebuilds
                // them through getItem, so each page must be rebuildable from its arguments alone,
                // which is why pid and type travel in a Bundle.
                viewpager.setAdapter(new FragmentStatePagerAdapter(fm) {
                    @Override
                    public Fragment getItem(int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("pid", ids.get(position));
                        // type is always "1" here; pid is the category id at the same index as the
                        // tab.
                        bundle.putString("type", "1");
                        BaoYouFragment fragment = new BaoYouFragment();
                        fragment.setArguments(bundle);
                        return fragment;
                    }

                    @Override
                    public int getCount() {
                        return ids.size();
                    }
                });
                CommonNavigator navigator = new CommonNavigator(tabBar.getContext());
                navigator.setSkimOver(true);
                navigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return names.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int index) {
                        ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                        titleView.setText(names.get(index));
                        titleView.setTextColor(context.getResources().getColor(R.color.cor_home_top_text_break));
                        titleView.setClipColor(context.getResources().getColor(R.color.cor_home_top_text_red));
                        titleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                viewpager.setCurrentItem(index);
                            }
                        });
                        return titleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        indicator.setColors(context.getResources().getColor(R.color.cor_home_top_text_red));
                        return indicator;
                    }
                });
                tabBar.setNavigator(navigator);
                // ViewPagerHelper.bind forwards the pager's scroll and selection to the bar, so
                // the title colours and the underline follow swipes as well as taps.
                ViewPagerHelper.bind(tabBar, viewpager);
            }

            // Failure is ignored: the bar and the pager stay empty and nothing retries.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }
}
