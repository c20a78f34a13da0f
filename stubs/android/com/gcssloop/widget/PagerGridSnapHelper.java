// Stand-in for gcssloop's PagerGridSnapHelper: a PagerGridLayoutManager list always comes to rest on a whole page.
package com.gcssloop.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.View;

public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] distance = new int[2];
        if (layoutManager instanceof PagerGridLayoutManager) {
            PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
            // Only the horizontal distance is set, so the vertical one stays 0 even for a
            // vertically paged manager, unlike gcssloop's helper, which snaps in either
            // orientation.
            distance[0] = manager.getPageOffset(manager.getPosition(targetView)) - manager.getOffsetX();
        }
        return distance;
    }

    /** The first item of the page nearest to the current scroll position. */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return null;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int pageWidth = manager.getPageWidth();
        if (pageWidth <= 0) {
            return null;
        }
        int page = (manager.getOffsetX() + pageWidth / 2) / pageWidth;
        return manager.findViewByPosition(page * manager.getOnePageSize());
    }

    /** A fling moves one page in its direction. */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof PagerGridLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int pageWidth = manager.getPageWidth();
        if (pageWidth <= 0) {
            return RecyclerView.NO_POSITION;
        }
        // velocityY is ignored, so only a horizontal fling can pick the next page.
        int page = manager.getOffsetX() / pageWidth;
        if (velocityX > 0) {
            page++;
        }
        page = Math.max(0, Math.min(page, manager.getPageCount() - 1));
        return page * manager.getOnePageSize();
    }
}
