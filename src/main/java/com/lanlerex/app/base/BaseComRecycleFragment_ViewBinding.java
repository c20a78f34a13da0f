/*
 * ButterKnife binding for BaseComRecycleFragment: it finds the list and the refresh layout inside
 * the given root view and assigns them, and unbind sets both to null. Only a source-view
 * constructor exists, so a root view must always be passed in.
 */
package com.lanlerex.app.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanlerex.app.R;

public class BaseComRecycleFragment_ViewBinding implements Unbinder {
  private BaseComRecycleFragment target;

  @UiThread
  public BaseComRecycleFragment_ViewBinding(BaseComRecycleFragment target, View source) {
    this.target = target;

    // Throws if the inflated layout lacks either id or holds a view of another type under it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.commuitity_list, "field 'recyclerView'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseComRecycleFragment target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh_layout = null;
  }
}
