/*
 * Binds PlusImageActivity's title and pager, and routes both the back arrow and the delete button
 * to its single onViewClicked, which tells them apart by the clicked view's id. Both clickable
 * views are kept so that unbind can detach their listeners. unbind clears everything set here and
 * may be called only once.
 */
package com.lanlerex.app.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

/**
 * Binds the views and clicks of PlusImageActivity (no annotation processor runs here).
 */
public class PlusImageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what the check against a second call tests.
   */
  private PlusImageActivity target;

  /**
   * Both clickable views are kept only so unbind can remove their listeners.
   */
  private View tvLeftView;
  private View tvDeleteView;

  @UiThread
  public PlusImageActivity_ViewBinding(PlusImageActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlusImageActivity_ViewBinding(final PlusImageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    // p0 is the clicked view; passing it on lets onViewClicked switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same local is reused for the second click target; a quick double tap on delete runs one
    // delete, because of the debouncing.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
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
    PlusImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewPager = null;

    // Each listener is removed before its reference is dropped, so a later tap cannot call into
    // the unbound activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
