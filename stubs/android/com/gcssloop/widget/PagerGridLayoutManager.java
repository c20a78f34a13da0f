// Stand-in for gcssloop's PagerGridLayoutManager, for the support RecyclerView: pages of rows x columns side by side.
package com.gcssloop.widget;

import android.graphics.PointF;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Horizontal pages, each the width of the RecyclerView, filled row by row with rows x columns
 * items. Every item is laid out at once (meant for short icon lists). Each item gets a column's
 * width and its own wrapped height; rows are as tall as the tallest item.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int HORIZONTAL = 1;

    private final int rows;
    private final int columns;
    private int offsetX;
    private int pageCount = -1;
    private int currentPage = -1;
    private PageListener pageListener;

    /**
     * The orientation argument is ignored, so pages always sit side by side horizontally, whereas
     * the library also has a vertical mode that pages up and down.
     */
    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    int getOnePageSize() {
        return rows * columns;
    }

    int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    int getOffsetX() {
        return offsetX;
    }

    int getPageCount() {
        return Math.max(1, (getItemCount() + getOnePageSize() - 1) / getOnePageSize());
    }

    /** Scroll offset that shows the page holding this adapter position. */
    int getPageOffset(int position) {
        return position / getOnePageSize() * getPageWidth();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int pageWidth = getPageWidth();
        int itemCount = state.getItemCount();
        if (pageWidth <= 0 || itemCount == 0) {
            return;
        }
        int itemWidth = pageWidth / columns;
        int rowHeight = 0;
        View[] children = new View[itemCount];
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(
                    Math.max(0, itemWidth - lp.leftMargin - lp.rightMargin), View.MeasureSpec.EXACTLY);
            int heightSpec = getChildMeasureSpec(0, View.MeasureSpec.UNSPECIFIED, 0, lp.height, false);
            child.measure(widthSpec, heightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            children[i] = child;
        }
        offsetX = Math.max(0, Math.min(offsetX, (getPageCount() - 1) * pageWidth));
        for (int i = 0; i < itemCount; i++) {
            int page = i / getOnePageSize();
            int indexInPage = i % getOnePageSize();
            int left = getPaddingLeft() + page * pageWidth + indexInPage % columns * itemWidth - offsetX;
            int top = getPaddingTop() + indexInPage / columns * rowHeight;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) children[i].getLayoutParams();
            int bottom = top + children[i].getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            layoutDecoratedWithMargins(children[i], left, top, left + itemWidth, bottom);
        }
        if (pageCount != getPageCount()) {
            pageCount = getPageCount();
            if (pageListener != null) {
                pageListener.onPageSizeChanged(pageCount);
            }
        }
        selectPage();
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = (getPageCount() - 1) * getPageWidth();
        int newOffset = Math.max(0, Math.min(offsetX + dx, maxOffset));
        int consumed = newOffset - offsetX;
        offsetX = newOffset;
        offsetChildrenHorizontal(-consumed);
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            selectPage();
        }
    }

    private void selectPage() {
        int pageWidth = getPageWidth();
        int page = pageWidth <= 0 ? 0 : (offsetX + pageWidth / 2) / pageWidth;
        if (page != currentPage) {
            currentPage = page;
            if (pageListener != null) {
                pageListener.onPageSelect(page);
            }
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return new PointF(Math.signum(getPageOffset(targetPosition) - offsetX), 0);
    }
}
