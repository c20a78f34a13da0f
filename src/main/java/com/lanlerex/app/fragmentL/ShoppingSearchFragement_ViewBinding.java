/*
 * ButterKnife binding for ShoppingSearchFragement. The constructor copies the views with ids
 * mRecyclerView and refresh_layout into the fragment's fields, and fails if either is missing or
 * of another type. unbind nulls both fields and this binding's target, so calling it twice throws
 * IllegalStateException.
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

public class ShoppingSearchFragement_ViewBinding implements Unbinder {
  private ShoppingSearchFragement target;

  @UiThread
  public ShoppingSearchFragement_ViewBinding(ShoppingSearchFragement target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingSearchFragement target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
