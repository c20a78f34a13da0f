/*
 * Binds the refund screen's back layout, title and grid fields by id from a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Because unbind nulls target before it clears the fields, a second unbind fails with
 * IllegalStateException.
 */
package com.lanlerex.app.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

public class ApplyforRefundActivity_ViewBinding implements Unbinder {
  private ApplyforRefundActivity target;

  @UiThread
  public ApplyforRefundActivity_ViewBinding(ApplyforRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyforRefundActivity_ViewBinding(ApplyforRefundActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.mRlBreak = Utils.findRequiredViewAsType(source, R.id.mRlBreak, "field 'mRlBreak'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyforRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.mRlBreak = null;
    target.mTvTitle = null;
    target.gridView = null;
  }
}
