/*
 * Looks up the title, the two lists and the refresh layout of a TqgNewActivity, stores them in its
 * fields, then wires the back view to the activity's no-argument onViewClicked. The binder keeps
 * the target and the back view so unbind can later null those fields and detach the listener. The
 * views must already be in the tree when this runs, because each required lookup throws if it is
 * not found, and unbind may run only once.
 */
package com.lanlerex.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanlerex.app.R;

/**
 * Binds the views and clicks of TqgNewActivity (no annotation processor runs here).
 */
public class TqgNewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second unbind sees null and throws.
   */
  private TqgNewActivity target;

  private View tvLeftView;

  @UiThread
  public TqgNewActivity_ViewBinding(TqgNewActivity target) {
    // An activity's views live under its window decor view, so that is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TqgNewActivity_ViewBinding(final TqgNewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.timesList = Utils.findRequiredViewAsType(source, R.id.times_list, "field 'timesList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Fetched untyped first because the same view is both stored as tvLeft and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TqgNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.timesList = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
