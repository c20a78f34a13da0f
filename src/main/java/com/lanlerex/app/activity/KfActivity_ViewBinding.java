/*
 * Sets KfActivity's three TextView fields from views found under a root view and sends taps on
 * tv_left to onViewClicked through a debouncing listener. unbind undoes both and can be called
 * only once. The one-argument constructor uses the activity window's decor view as the root.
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
 * Binds the views and clicks of KfActivity (no annotation processor runs here).
 */
public class KfActivity_ViewBinding implements Unbinder {
  private KfActivity target;

  private View tvLeftView;

  @UiThread
  public KfActivity_ViewBinding(KfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KfActivity_ViewBinding(final KfActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txtKfPhone = Utils.findRequiredViewAsType(source, R.id.txt_kf_phone, "field 'txtKfPhone'", TextView.class);
    target.txtKfTime = Utils.findRequiredViewAsType(source, R.id.txt_kf_time, "field 'txtKfTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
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
    KfActivity target = this.target;
    // A second unbind finds target null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.txtKfPhone = null;
    target.txtKfTime = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
