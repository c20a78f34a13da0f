/*
 * Splits a home icon menu into ViewPager pages. Each inner list of SetBean becomes one page: a
 * RecyclerView with a five-column vertical grid backed by its own HomeIconAdapter. Icon clicks are
 * forwarded to the HorizontalScrollPageView registered through setHorizontalScrollPageView, with
 * the SetBean taken from that page's adapter data. The listener is read at click time, so it can
 * be set before or after pages are built.
 */
package com.lanlerex.app.adapterL;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lanlerex.app.R;
import com.lanlerex.app.adapter.HomeIconAdapter;
import com.lanlerex.app.bean.SetBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * 头部RecycleView滑动的Adapter
 */

public class HorizontalScrollAdapter extends PagerAdapter {

    private Context context;
    /**
     * The outer list holds pages and each inner list holds that page's icons. It must be non-null,
     * since getCount calls size() on it.
     */
    private List<List<SetBean>> maps;
    private HorizontalScrollPageView horizontalScrollPageView;

    public void setHorizontalScrollPageView(HorizontalScrollPageView pageView) {
        horizontalScrollPageView = pageView;
    }

    public HorizontalScrollAdapter(Context context, List<List<SetBean>> maps) {
        this.context = context;
        this.maps = maps;
    }

    @Override
    public int getCount() {
        return maps.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        RecyclerView recyclerView = new RecyclerView(context);
        // Five columns, so an inner list of 7 items lays out as a row of 5 and a row of 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5, RecyclerView.VERTICAL, false));
        final HomeIconAdapter itemAdapter = new HomeIconAdapter(context, R.layout.service_home_grid_item, maps.get(position));
        itemAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (horizontalScrollPageView != null) {
                    // itemAdapter is the final local captured for this page, so the lookup always
                    // uses that page's own list.
                    List<SetBean> list = itemAdapter.getDatas();
                    horizontalScrollPageView.callBackOncklick(list.get(position));
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(itemAdapter);
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Implemented by the host to receive the tapped SetBean; clicks are ignored while none is set.
     */
    public interface HorizontalScrollPageView {
        void callBackOncklick(SetBean setBean);
    }

}
