/*
 * Connects BrandlistActivity's views for ButterKnife. tv_left is both a field and a click target
 * that calls onViewClicked with no argument, while tv_title and the refresh layout are plain
 * fields. unbind clears all three fields and the listener.
 */
package com.lanlerex.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanlerex.app.R;

public class BrandlistActivity_ViewBinding implements Unbinder {
  private BrandlistActivity target;

  private View view7f090826;

  @UiThread
  public BrandlistActivity_ViewBinding(BrandlistActivity target) {
    // Uses the decor view as root, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandlistActivity_ViewBinding(final BrandlistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView then checks the type. A layout
    // that drops tv_left or changes its type therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view7f090826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandlistActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.refreshLayout = null;

    view7f090826.setOnClickListener(null);
    view7f090826 = null;
  }
}
