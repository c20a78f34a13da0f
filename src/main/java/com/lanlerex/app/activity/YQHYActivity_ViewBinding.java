/*
 * Binds the three text views of a YQHYActivity and attaches one debounced listener to each of the
 * four buttons, all calling the same onViewClicked, which tells them apart by id. The four button
 * views are kept in binder fields because the activity stores none of them, and unbind uses those
 * fields to detach the listeners.
 */
package com.lanlerex.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

/**
 * Binds the views and clicks of YQHYActivity (no annotation processor runs here).
 */
public class YQHYActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; its null state is what marks the binding as
   * cleared.
   */
  private YQHYActivity target;

  private View tvLeftView;
  private View btnCopyCodeView;
  private View btnCopyUrlView;
  private View btnPosterView;

  @UiThread
  public YQHYActivity_ViewBinding(YQHYActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YQHYActivity_ViewBinding(final YQHYActivity target, View source) {
    this.target = target;

    // Reused for each button in turn; each view is copied to its own field before the variable
    // moves on.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
    target.txtUrl = Utils.findRequiredViewAsType(source, R.id.txt_url, "field 'txtUrl'", TextView.class);
    // The text passed along names the method, so a missing button fails with a message pointing at
    // the click handler.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_code, "method 'onViewClicked'");
    btnCopyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_url, "method 'onViewClicked'");
    btnCopyUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_poster, "method 'onViewClicked'");
    btnPosterView = view;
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
    YQHYActivity target = this.target;
    // A second unbind throws here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.txtCode = null;
    target.txtUrl = null;

    // Listeners are removed so the views no longer reach the activity through them.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    btnCopyCodeView.setOnClickListener(null);
    btnCopyCodeView = null;
    btnCopyUrlView.setOnClickListener(null);
    btnCopyUrlView = null;
    btnPosterView.setOnClickListener(null);
    btnPosterView = null;
  }
}
