/*
 * Binds DailyExplosionsFragment's recyclerView and refresh_layout fields to views found in the
 * inflated source. unbind nulls both fields and may run only once.
 */
package com.lanlerex.app.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanlerex.app.R;

public class DailyExplosionsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw instead of clearing the bindings
   * twice.
   */
  private DailyExplosionsFragment target;

  @UiThread
  public DailyExplosionsFragment_ViewBinding(DailyExplosionsFragment target, View source) {
    this.target = target;

    // A missing id makes the required lookup throw, naming the field that could not be bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.commuitity_list, "field 'recyclerView'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyExplosionsFragment target = this.target;
    // Calling unbind a second time fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh_layout = null;
  }
}
