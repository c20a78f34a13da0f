/*
 * Builds a row of title views and one indicator, stacked in a frame and optionally inside a
 * horizontal scroll view. The build runs on attach, or on a new adapter after attach. Each layout
 * pass records every title's rectangle and hands the list to the indicator, which combines it with
 * the pager's scroll events. Selection marks one title selected and the rest deselected, moves the
 * indicator and scrolls the row to centre that title. currentIndex is the selected page; it
 * survives rebuilds and drives scrolling.
 */
package com.lanlerex.app.widget.indicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lanlerex.app.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tab titles from a CommonNavigatorAdapter with the adapter's indicator under them.
 * In adjust mode the titles share the width equally; otherwise they keep their own width and
 * the row scrolls sideways to show the selected one. The titles are made once, when the
 * navigator is set on its MagicIndicator.
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    /**
     * Read only in init, so a change after attach takes effect on the next rebuild.
     */
    private boolean adjustMode;
    /**
     * Stored and never read.
     */
    private boolean skimOver;
    /**
     * Set by onAttachToMagicIndicator; until then setAdapter only stores the adapter.
     */
    private boolean attached;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    /**
     * One rectangle per title view, in titleContainer coordinates, refilled on every layout; it is
     * empty before the first layout.
     */
    private final List<Rect> positions = new ArrayList<>();
    private int currentIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /**
     * Kept for the callers: titles here change only on selection, so passing over titles while
     * scrolling changes nothing either way.
     */
    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (attached) {
            init();
        }
    }

    /**
     * Called by MagicIndicator.setNavigator with the pager's current page.
     */
    public void onAttachToMagicIndicator(int currentPosition) {
        attached = true;
        currentIndex = currentPosition;
        init();
    }

    private void init() {
        // Everything from a previous build is dropped first, so a rebuild never doubles the views.
        removeAllViews();
        titles.clear();
        positions.clear();
        scrollView = null;
        indicator = null;
        // With no adapter the navigator stays empty, and scrollToSelected has nothing to do.
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            // Fill-viewport stretches a row narrower than the view to full width; a wider row
            // scrolls.
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titles.add(title);
            // A title that is not a View still gets selection calls but takes no place in the row.
            if (title instanceof View) {
                // In adjust mode each title gets zero width with weight 1, so four titles get a
                // quarter each; otherwise each title measures its own width.
                LinearLayout.LayoutParams lp = adjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) title, lp);
            }
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            // Added after the title row, so it draws over the titles. It fills the same frame, so
            // the title rectangles are in its coordinates.
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A page past the new title count falls back to the first, e.g. page 3 with two titles.
        if (currentIndex >= count) {
            currentIndex = 0;
        }
        select(currentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        // Title rectangles are known only after layout, so the indicator gets them here, and the
        // scroll to the selected title is retried once widths exist.
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            positions.add(new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
        }
        scrollToSelected();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * The pager shows page position: that title is selected. Subclasses may add to it.
     */
    public void onPageSelected(int position) {
        select(position);
    }

    /**
     * Also called from init, so titles built while the pager sits on a later page start in the
     * right state.
     */
    private void select(int position) {
        currentIndex = position;
        int total = titles.size();
        for (int i = 0; i < total; i++) {
            if (i == position) {
                titles.get(i).onSelected(i, total);
            } else {
                titles.get(i).onDeselected(i, total);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        scrollToSelected();
    }

    private void scrollToSelected() {
        // Nothing scrolls in adjust mode, before the first layout, or for an index past the
        // measured titles.
        if (scrollView == null || currentIndex < 0 || currentIndex >= positions.size()) {
            return;
        }
        Rect r = positions.get(currentIndex);
        // Centres the title: a centre of 500 in a 360-wide view scrolls to 320.
        // HorizontalScrollView keeps the target within its scroll range, so the first titles
        // scroll to 0.
        scrollView.smoothScrollTo(r.centerX() - scrollView.getWidth() / 2, 0);
    }
}
