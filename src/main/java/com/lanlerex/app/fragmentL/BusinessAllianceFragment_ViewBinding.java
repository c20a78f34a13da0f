/*
 * Wires the fragment's recycler view and refresh layout from its inflated view when constructed,
 * and nulls them again in unbind. The holder keeps the fragment only until unbind runs, so unbind
 * works once and a second call throws.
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

/**
 * Binds the views and clicks of BusinessAllianceFragment (no annotation processor runs here).
 */
public class BusinessAllianceFragment_ViewBinding implements Unbinder {
  private BusinessAllianceFragment target;

  @UiThread
  public BusinessAllianceFragment_ViewBinding(final BusinessAllianceFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessAllianceFragment target = this.target;
    // Reading target before nulling it makes unbind single-use: a second call finds null and
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;

  }
}
