/*
 * Adds swipe-to-reveal rows to MyRecyclerView. onInterceptTouchEvent picks the touched row on down
 * and claims the gesture once horizontal travel exceeds both the touch slop and the vertical
 * travel. onTouchEvent then scrolls that row within 0..menuWidth. On release, a Scroller animates
 * the row fully open or shut, stepped frame by frame in computeScroll. openedView remembers the
 * open row so that a touch elsewhere closes it, and a VelocityTracker shared by both touch methods
 * judges flings.
 */
package com.lanlerex.app.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list whose rows slide left to uncover a menu (the delete button), and that shows an empty
 * view while its adapter has no items.
 * <p>
 * A row is a horizontal ViewGroup: the content first, the menu (a fixed width) as its last child,
 * laid out past the right edge. Sliding scrolls the row by up to the menu's width.
 */
public class SlideRecyclerView extends MyRecyclerView {
    /**
     * Release speed in pixels per second, as measured after computeCurrentVelocity(1000); beyond
     * it, the fling direction alone decides open or shut.
     */
    private static final int SNAP_VELOCITY = 600;

    private final int touchSlop;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    /**
     * The row under the current gesture; null when that row has fewer than two children and so no
     * menu.
     */
    private ViewGroup flingView;
    /**
     * The row left fully open, if any; a down elsewhere closes it before another can open.
     */
    private ViewGroup openedView;
    private int menuWidth;
    private float firstX;
    private float firstY;
    /**
     * lastX is the x of the previous move and drives incremental scrolling; firstX and firstY fix
     * the down point for the slop test.
     */
    private float lastX;
    private boolean isSlide;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    /**
     * Slides the open row back, hiding its menu.
     */
    public void closeMenu() {
        // Stopping the animation first keeps computeScroll from moving the row again after it
        // jumps to 0.
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        if (openedView != null) {
            openedView.scrollTo(0, 0);
            openedView = null;
        }
        // This also resets a row caught part-way, which is not openedView.
        if (flingView != null && flingView.getScrollX() != 0) {
            flingView.scrollTo(0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        obtainVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                firstX = lastX = x;
                firstY = y;
                View child = findChildViewUnder(x, y);
                if (openedView != null && child != openedView) {
                    // A touch outside the open row only closes it.
                    closeMenu();
                    // Consuming the down keeps the touched row from receiving this touch, so the
                    // tap that closes a menu does not also act as a click.
                    return true;
                }
                flingView = null;
                menuWidth = 0;
                // menuWidth is the last child's laid-out width; e.g. a 200px delete button limits
                // sliding to 0..200.
                if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 1) {
                    flingView = (ViewGroup) child;
                    menuWidth = flingView.getChildAt(flingView.getChildCount() - 1).getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - firstX;
                float dy = y - firstY;
                // A slide needs a row with a menu, more than touchSlop of horizontal travel, and
                // more horizontal than vertical motion; otherwise the list scrolls as usual.
                if (flingView != null && menuWidth > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    isSlide = true;
                    lastX = x;
                    if (getParent() != null) {
                        // Stops enclosing scrolling parents from taking the gesture once the row
                        // slide has begun.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocity();
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isSlide || flingView == null) {
            return super.onTouchEvent(e);
        }
        float x = e.getX();
        obtainVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left lowers x and raises scrollX, which reveals the menu; the
                // clamp keeps the row between closed and fully open.
                int scrollX = (int) (flingView.getScrollX() + (lastX - x));
                flingView.scrollTo(Math.max(0, Math.min(menuWidth, scrollX)), 0);
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                int current = flingView.getScrollX();
                boolean open;
                // Negative x velocity is a leftward fling. For a slow release with menuWidth 200,
                // scrollX 120 is at least 100, so the row opens; at 80 it closes.
                if (velocity < -SNAP_VELOCITY) {
                    open = true;
                } else if (velocity > SNAP_VELOCITY) {
                    open = false;
                } else {
                    open = current >= menuWidth / 2;
                }
                if (open) {
                    // startScroll takes a distance, so the row travels the remaining way to
                    // menuWidth or back to 0.
                    scroller.startScroll(current, 0, menuWidth - current, 0);
                    openedView = flingView;
                } else {
                    scroller.startScroll(current, 0, -current, 0);
                    openedView = null;
                }
                // invalidate triggers a redraw, during which computeScroll steps the animation.
                invalidate();
                isSlide = false;
                releaseVelocity();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // flingView still points at the released row while the Scroller runs; a new down aborts
        // the Scroller before flingView changes.
        if (flingView != null && scroller.computeScrollOffset()) {
            flingView.scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    /**
     * One tracker spans a gesture: it is created on that gesture's first event and recycled on up
     * or cancel.
     */
    private void obtainVelocity(MotionEvent e) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
    }

    private void releaseVelocity() {
        if (velocityTracker != null) {
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
