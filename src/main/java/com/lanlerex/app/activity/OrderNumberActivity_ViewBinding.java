/*
 * Puts OrderNumberActivity's title and two input fields into its fields by id. Clicks on the back
 * view and on the submit button both go to onViewClicked(View), which passes the clicked view so
 * the activity can switch on its id. Both clicked views are stored only so that unbind can clear
 * their listeners.
 */
package com.lanlerex.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

/**
 * Binds the views and clicks of OrderNumberActivity (no annotation processor runs here).
 */
public class OrderNumberActivity_ViewBinding implements Unbinder {
  private OrderNumberActivity target;

  private View tvLeftView;
  private View btnSubmitView;

  @UiThread
  public OrderNumberActivity_ViewBinding(OrderNumberActivity target) {
    // The decor view is used as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderNumberActivity_ViewBinding(final OrderNumberActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etExpressCompany = Utils.findRequiredViewAsType(source, R.id.et_express_company, "field 'etExpressCompany'", EditText.class);
    target.etExpressNum = Utils.findRequiredViewAsType(source, R.id.et_express_num, "field 'etExpressNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable posted to the main
    // thread has run, which damps double taps on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    OrderNumberActivity target = this.target;
    // unbind works only once: the null check stops a second call, and target is cleared before any
    // fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etExpressCompany = null;
    target.etExpressNum = null;

    // The listeners are removed through the views this object stored, not through activity fields.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
