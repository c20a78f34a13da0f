/*
 * Binds BusicessActivity's four view fields for ButterKnife, with no click handlers. The
 * one-argument constructor looks them up under the window's decor view, and unbind sets each field
 * back to null. If any of the four ids is missing from the layout, binding throws.
 */
package com.lanlerex.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanlerex.app.R;

public class BusicessActivity_ViewBinding implements Unbinder {
  private BusicessActivity target;

  @UiThread
  public BusicessActivity_ViewBinding(BusicessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusicessActivity_ViewBinding(BusicessActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRvBusicess, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRlBreak = Utils.findRequiredViewAsType(source, R.id.mRlBreak, "field 'mRlBreak'", RelativeLayout.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.mIvSearch, "field 'mIvSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusicessActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.mRlBreak = null;
    target.mIvSearch = null;
  }
}
