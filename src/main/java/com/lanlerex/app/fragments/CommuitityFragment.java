/*
 * Shows a two-page ViewPager with a pair of text tabs kept in step with it: a tab tap moves the
 * pager, and a page change recolours the tabs. The pager's adapter counts its pages from the tab
 * array, so the array decides how many pages exist. While its view exists, the fragment listens on
 * the default EventBus, and a "shequ_select_one" message returns the pager to the first page.
 */
package com.lanlerex.app.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseLazyFragment;
import com.lanlerex.app.bean.MessageEvent;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 社区：每日爆款和商学院两页
 */
public class CommuitityFragment extends BaseLazyFragment {

    @BindView(R.id.layout_pading)
    LinearLayout layout_pading;
    @BindView(R.id.magic_indicator_tab)
    MagicIndicator magicIndicatorTab;
    @BindView(R.id.tv_left)
    TextView tv_left;

    private ViewPager viewPager;
    private TextView[] tabs;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commuitity, container, false);
        ButterKnife.bind(this, view);
        setPassingTop(layout_pading);
        // The two tabs are found by id rather than bound; their indexes 0 and 1 must match the
        // positions that getItem maps to its two child fragments.
        tabs = new TextView[]{view.findViewById(R.id.tab_daily), view.findViewById(R.id.tab_college)};
        viewPager = view.findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields the second page, so a third tab would repeat
                // that page rather than fail.
                return position == 0 ? new DailyExplosionsFragment() : new HelpProvinceFrament();
            }

            @Override
            public int getCount() {
                return tabs.length;
            }
        });
        // Swipes as well as tab taps end here, so the tab colours follow the pager whatever moved
        // it.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            // Copied to a final local so that each listener captures its own tab index, 0 or 1.
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
        }
        // onPageSelected does not fire for the page shown first, so the first tab is highlighted
        // by hand.
        selectTab(0);
        // Pairs with the unregister in onDestroyView, so the subscription lasts exactly as long as
        // the view.
        EventBus.getDefault().register(this);
        return view;
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            // The selected tab turns red (#E53935) and the other grey (#333333); setSelected also
            // flips the view's selected state.
            tabs[i].setTextColor(i == position ? Color.parseColor("#E53935") : Color.parseColor("#333333"));
        }
    }

    @OnClick(R.id.tv_left)
    public void setOnClick(View view) {
        getActivity().onBackPressed();
    }

    /**
     * With the default thread mode this runs on the posting thread, and setCurrentItem touches the
     * view, so the message must be posted from the main thread.
     */
    @Subscribe
    public void Event(MessageEvent event) {
        if ("shequ_select_one".equals(event.getMessage())) {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Left empty: all setup happens in onCreateView.
     */
    @Override
    protected void lazyload() {
    }
}
