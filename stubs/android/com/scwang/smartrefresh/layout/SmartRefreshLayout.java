// Stand-in for SmartRefreshLayout 1.x: pull down at the top to refresh, pull up at the end to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Lays its children out like a FrameLayout. A drag that the content under the finger cannot
 * scroll any further moves the children with it; released far enough it fires onRefresh (down)
 * or onLoadMore (up). While a refresh or load is running (until finishRefresh/finishLoadMore)
 * neither fires again, and autoRefresh is ignored.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private int primaryColor;
    private int state = STATE_NONE;
    private boolean refreshPosted;

    private final int touchSlop;
    private final int triggerDistance;
    private float downX;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragging;
    private float offset;

    private final Runnable fireRefresh = new Runnable() {
        @Override
        public void run() {
            refreshPosted = false;
            startRefresh();
        }
    };

    private final Runnable resetLoadMore = new Runnable() {
        @Override
        public void run() {
            if (state == STATE_LOADING) {
                state = STATE_NONE;
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** The first color fills the space opened above the content while it is pulled down. */
    @Override
    public SmartRefreshLayout setPrimaryColors(int... primaryColors) {
        // Colors after the first are dropped in this stub, while the library passes the whole
        // array on to its header and footer.
        if (primaryColors != null && primaryColors.length > 0) {
            primaryColor = primaryColors[0];
            invalidate();
        }
        return this;
    }

    /** Fires onRefresh in a posted callback, never inside this call. */
    @Override
    public boolean autoRefresh() {
        if (state != STATE_NONE || refreshPosted) {
            return false;
        }
        refreshPosted = true;
        post(fireRefresh);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_NONE;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        removeCallbacks(resetLoadMore);
        resetLoadMore.run();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        removeCallbacks(resetLoadMore);
        postDelayed(resetLoadMore, delayed);
        return this;
    }

    private void startRefresh() {
        if (state != STATE_NONE || refreshListener == null) {
            return;
        }
        state = STATE_REFRESHING;
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (state != STATE_NONE || loadMoreListener == null || !enableLoadMore) {
            return;
        }
        state = STATE_LOADING;
        loadMoreListener.onLoadMore(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
    }

    /**
     * Every visible child is stacked at the top-left inside the padding, as in a FrameLayout,
     * whereas the library treats its children as header, content and footer and puts the header
     * above the content and the footer below it.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return checkStartDrag(ev);
            default:
                return dragging != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0 && !checkStartDrag(ev)) {
                    return true;
                }
                float dy = (ev.getY() - downY) / 2;
                setOffset(dragging > 0 ? Math.max(0, dy) : Math.min(0, dy));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
                // In this stub, load more starts only from such an upward pull, while the library
                // by default also starts it by itself when the list is scrolled to its end.
                if (release && dragging > 0 && offset >= triggerDistance) {
                    startRefresh();
                } else if (release && dragging < 0 && -offset >= triggerDistance) {
                    startLoadMore();
                }
                // The children spring back to offset 0 at once, even when a refresh has just
                // started, whereas the library keeps its header open until finishRefresh is
                // called.
                dragging = 0;
                setOffset(0);
                return true;
            default:
                return true;
        }
    }

    private boolean checkStartDrag(MotionEvent ev) {
        if (dragging != 0) {
            return true;
        }
        if (state != STATE_NONE) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        if (dy > 0 && refreshListener != null && !canScroll(this, downX, downY, -1)) {
            dragging = 1;
        } else if (dy < 0 && enableLoadMore && loadMoreListener != null && !canScroll(this, downX, downY, 1)) {
            dragging = -1;
        }
        if (dragging != 0) {
            downY = ev.getY();
            return true;
        }
        return false;
    }

    /** Whether a view under (x, y), given in parent's own coordinates, can scroll that way. */
    private boolean canScroll(ViewGroup parent, float x, float y, int direction) {
        for (int i = parent.getChildCount() - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            float cx = x + parent.getScrollX() - child.getLeft();
            float cy = y + parent.getScrollY() - child.getTop();
            if (child.getVisibility() != VISIBLE
                    || cx < 0 || cx >= child.getWidth() || cy < 0 || cy >= child.getHeight()) {
                continue;
            }
            if (child.canScrollVertically(direction)) {
                return true;
            }
            if (child instanceof ViewGroup && canScroll((ViewGroup) child, cx, cy, direction)) {
                return true;
            }
        }
        return false;
    }

    private void setOffset(float value) {
        offset = value;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(value);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (offset > 0 && primaryColor != 0) {
            canvas.save();
            canvas.clipRect(0, 0, getWidth(), offset);
            canvas.drawColor(primaryColor);
            canvas.restore();
        }
    }
}
