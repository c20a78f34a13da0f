/*
 * Assigns the fragment's RecyclerView and SmartRefreshLayout fields from views found by id in the
 * inflated layout; Butter Knife's required lookup throws if either view is missing or has the
 * wrong type. unbind nulls both fields and drops the target.
 */
package com.lanlerex.app.fragmentL;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanlerex.app.R;

public class StoreSearchFragment_ViewBinding implements Unbinder {
  private StoreSearchFragment target;

  @UiThread
  public StoreSearchFragment_ViewBinding(StoreSearchFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind hits the check above and throws.
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
