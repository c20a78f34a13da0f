/*
 * Keeps an optional empty view in step with this RecyclerView's adapter. setAdapter moves a single
 * observer from the old adapter to the new one. Each data change, adapter swap or setEmptyView
 * call re-runs checkIfEmpty, which shows the empty view when there is no adapter or no items and
 * hides it otherwise. The empty view is only touched while this list is visible.
 */
package com.lanlerex.app.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A RecyclerView that shows an empty view while its adapter has no items.
 */
public class MyRecyclerView extends RecyclerView {
    private View emptyView;

    /**
     * Change and move events are not observed, since they cannot alter the item count.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Unregistering from the old adapter first stops a swapped-out adapter from driving the
        // empty view, and keeps the observer from being registered twice.
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    /**
     * Only a shown list decides: several lists may share one empty view.
     */
    private void checkIfEmpty() {
        if (emptyView == null || getVisibility() != VISIBLE) {
            return;
        }
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
    }
}
