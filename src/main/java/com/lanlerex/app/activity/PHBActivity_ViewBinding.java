/*
 * Puts PHBActivity's title, refresh layout and list into its fields by id. The back view and the
 * right icon are each stored in a field and also become click sources that call
 * onViewClicked(View). Both clicked views are kept here as well, so that unbind can detach their
 * listeners.
 */
package com.lanlerex.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanlerex.app.R;

/**
 * Binds the views and clicks of PHBActivity (no annotation processor runs here).
 */
public class PHBActivity_ViewBinding implements Unbinder {
  private PHBActivity target;

  private View tvLeftView;
  private View rightIconView;

  @UiThread
  public PHBActivity_ViewBinding(PHBActivity target) {
    // The decor view is used as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PHBActivity_ViewBinding(final PHBActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view is found once, castView checks that it has the field's type, and the same object is
    // then used as the click target.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconView = view;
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
    PHBActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared first. The listeners are then removed through this object's
    // own stored views, which stay valid after the fields are nulled.
    target.tvLeft = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.rightIcon = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
