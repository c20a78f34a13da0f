/*
 * Puts PayOrderMoneyActivity's title, amount and order-number views into its fields by id. The
 * back view and the pay button both send their clicks to onViewClicked(View). The pay button is
 * also stored in the btnPay field, because the activity anchors its payment popup to it.
 */
package com.lanlerex.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

/**
 * Binds the views and clicks of PayOrderMoneyActivity (no annotation processor runs here).
 */
public class PayOrderMoneyActivity_ViewBinding implements Unbinder {
  private PayOrderMoneyActivity target;

  private View tvLeftView;
  private View btnPayView;

  @UiThread
  public PayOrderMoneyActivity_ViewBinding(PayOrderMoneyActivity target) {
    // The decor view is used as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderMoneyActivity_ViewBinding(final PayOrderMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.txtOrderNum = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'txtOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button is looked up once and cast to Button for the field. The same view then serves
    // as the click target.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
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
    PayOrderMoneyActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.txtMoney = null;
    target.txtOrderNum = null;
    target.btnPay = null;

    // The listeners are removed through this object's stored views, after the activity's own
    // fields have already been cleared.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
