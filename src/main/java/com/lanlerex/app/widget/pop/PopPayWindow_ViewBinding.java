/*
 * A Butter Knife–style binding: the constructor looks up PopPayWindow's text and check-box views
 * by id in the source view and wires the go button to setOnClick. unbind clears those fields and
 * the listener, and may run only once.
 */
package com.lanlerex.app.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

/**
 * Binds the views and clicks of PopPayWindow (no annotation processor runs here).
 */
public class PopPayWindow_ViewBinding implements Unbinder {
  private PopPayWindow target;

  private View mBtGoView;

  @UiThread
  public PopPayWindow_ViewBinding(final PopPayWindow target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in that message.
    target.tv_czje = Utils.findRequiredViewAsType(source, R.id.tv_czje, "field 'tv_czje'", TextView.class);
    target.rbPayZfb = Utils.findRequiredViewAsType(source, R.id.rb_pay_zfb, "field 'rbPayZfb'", CheckBox.class);
    target.rbPayWX = Utils.findRequiredViewAsType(source, R.id.rb_pay_wx, "field 'rbPayWX'", CheckBox.class);
    target.rbPayYe = Utils.findRequiredViewAsType(source, R.id.rb_pay_ye, "field 'rbPayYe'", CheckBox.class);
    target.mTvYuE = Utils.findRequiredViewAsType(source, R.id.mTvYuE, "field 'mTvYuE'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBtGo, "method 'setOnClick'");
    // Kept so unbind can detach the click listener.
    mBtGoView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopPayWindow target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_czje = null;
    target.rbPayZfb = null;
    target.rbPayWX = null;
    target.rbPayYe = null;
    target.mTvYuE = null;

    mBtGoView.setOnClickListener(null);
    mBtGoView = null;
  }
}
