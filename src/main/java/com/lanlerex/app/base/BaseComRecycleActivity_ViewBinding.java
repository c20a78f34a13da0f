/*
 * ButterKnife binding for BaseComRecycleActivity: the constructor finds the four annotated views
 * and stores them in the activity's fields, and unbind clears them. ButterKnife.bind(this) in the
 * activity creates this object and returns it as the Unbinder.
 */
package com.lanlerex.app.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanlerex.app.R;

public class BaseComRecycleActivity_ViewBinding implements Unbinder {
  private BaseComRecycleActivity target;

  @UiThread
  public BaseComRecycleActivity_ViewBinding(BaseComRecycleActivity target) {
    // The one-argument form searches from the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseComRecycleActivity_ViewBinding(BaseComRecycleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another view type, and the error
    // message names the field.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.commuitity_list, "field 'recyclerView'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseComRecycleActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.refresh_layout = null;
  }
}
