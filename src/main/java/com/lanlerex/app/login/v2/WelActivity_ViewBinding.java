/*
 * Butter Knife view binding for WelActivity. The constructor looks up each required view by id,
 * fills the activity's four view fields, and attaches debounced click listeners to six login
 * buttons, all routing to onViewClicked. unbind reverses this and may run once.
 */
package com.lanlerex.app.login.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

public class WelActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses null to detect a second call.
   */
  private WelActivity target;

  /**
   * Each listener-bearing view is kept here so unbind can detach its listener.
   */
  private View loginFastView;
  private View loginWxView;
  private View loginPhoneView;
  private View btnOne1View;
  private View btnOne2View;
  private View btnOne3View;

  @UiThread
  public WelActivity_ViewBinding(WelActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelActivity_ViewBinding(final WelActivity target, View source) {
    this.target = target;

    View view;
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    target.txt_agreement = Utils.findRequiredViewAsType(source, R.id.txt_agreement, "field 'txt_agreement'", TextView.class);
    target.txt_ys = Utils.findRequiredViewAsType(source, R.id.txt_ys, "field 'txt_ys'", TextView.class);
    // tv_login_fast is both a bound field and a click source, so the same view is stored in the
    // activity and in loginFastView.
    view = Utils.findRequiredView(source, R.id.tv_login_fast, "field 'tv_login_fast' and method 'onViewClicked'");
    target.tv_login_fast = view;
    loginFastView = view;
    // The debouncing listener ignores further clicks until its reset has run on the main thread,
    // so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a field are looked up only to attach their click handler.
    view = Utils.findRequiredView(source, R.id.tv_login_wx, "method 'onViewClicked'");
    loginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_phone, "method 'onViewClicked'");
    loginPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_one1, "method 'onViewClicked'");
    btnOne1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_one2, "method 'onViewClicked'");
    btnOne2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_one3, "method 'onViewClicked'");
    btnOne3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_register = null;
    target.txt_agreement = null;
    target.txt_ys = null;
    target.tv_login_fast = null;

    // Listeners are removed as well as references, since each one holds the target activity.
    loginFastView.setOnClickListener(null);
    loginFastView = null;
    loginWxView.setOnClickListener(null);
    loginWxView = null;
    loginPhoneView.setOnClickListener(null);
    loginPhoneView = null;
    btnOne1View.setOnClickListener(null);
    btnOne1View = null;
    btnOne2View.setOnClickListener(null);
    btnOne2View = null;
    btnOne3View.setOnClickListener(null);
    btnOne3View = null;
  }
}
