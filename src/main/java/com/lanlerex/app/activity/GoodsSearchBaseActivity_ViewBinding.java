/*
 * Connects the search-results base screen to its layout. It finds the title, list and refresh
 * views, and finds the back arrow and the three sort tabs both as fields and as click sources.
 * Every click goes to onViewClicked, and unbind clears all of it. The binding is written against
 * the raw GoodsSearchBaseActivity type, so one class serves every subclass whatever its type
 * argument.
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
 * Binds the views and clicks of GoodsSearchBaseActivity (no annotation processor runs here).
 */
public class GoodsSearchBaseActivity_ViewBinding implements Unbinder {
  /**
   * Raw type, held until unbind and set to null there.
   */
  private GoodsSearchBaseActivity target;

  /**
   * The four clickable views are kept separately, because unbind nulls the target's fields before
   * it removes the listeners.
   */
  private View tvLeftView;
  private View tvZeroView;
  private View tvOneView;
  private View tvTwoView;

  @UiThread
  public GoodsSearchBaseActivity_ViewBinding(GoodsSearchBaseActivity target) {
    // Lookups start at the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSearchBaseActivity_ViewBinding(final GoodsSearchBaseActivity target, View source) {
    this.target = target;

    View view;
    // Views that are only read are fetched already cast. The clickable ones are found once and
    // then cast, so one lookup serves both the field and the listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description names both uses, so a missing tv_left reports the field and the method in
    // the same error.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // All four listeners call the same onViewClicked, which switches on the id. The debouncing
    // wrapper filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_zero, tv_one and tv_two are also fields because the click handler recolours all three
    // tabs after each sort change.
    view = Utils.findRequiredView(source, R.id.tv_zero, "field 'tv_zero' and method 'onViewClicked'");
    target.tv_zero = Utils.castView(view, R.id.tv_zero, "field 'tv_zero'", TextView.class);
    tvZeroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onViewClicked'");
    target.tv_one = Utils.castView(view, R.id.tv_one, "field 'tv_one'", TextView.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onViewClicked'");
    target.tv_two = Utils.castView(view, R.id.tv_two, "field 'tv_two'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSearchBaseActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven view fields are cleared so the activity no longer holds its views.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tv_zero = null;
    target.tv_one = null;
    target.tv_two = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The saved views are used here because the target's matching fields were nulled just above.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvZeroView.setOnClickListener(null);
    tvZeroView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
  }
}
