/*
 * Finds the order-confirmation screen's views under a root view and stores them in the activity's
 * fields. Clicks on four of those views are routed to the activity's single onViewClicked handler.
 * unbind reverses all of this: it clears the fields, detaches the listeners and drops the activity
 * reference, so it works only once and throws if called again.
 */
package com.lanlerex.app.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the binding as cleared.
   */
  private OrderConfirmActivity target;

  /**
   * These four views are kept only so unbind can detach their click listeners; the address and pay
   * views are not stored in any activity field.
   */
  private View tvLeftView;
  private View txtOpenView;
  private View txtAddressView;
  private View btnPayView;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the quoted description goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // Each of the four click targets calls the same onViewClicked, so that method must tell them
    // apart by clicked.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.orderRecyMain = Utils.findRequiredViewAsType(source, R.id.order_recy_main, "field 'orderRecyMain'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_open, "field 'txtOpen' and method 'onViewClicked'");
    target.txtOpen = Utils.castView(view, R.id.txt_open, "field 'txtOpen'", TextView.class);
    txtOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtReactMoney = Utils.findRequiredViewAsType(source, R.id.txt_react_money, "field 'txtReactMoney'", TextView.class);
    target.rbPayZfb = Utils.findRequiredViewAsType(source, R.id.rb_pay_zfb, "field 'rbPayZfb'", CheckBox.class);
    target.rbPayYe = Utils.findRequiredViewAsType(source, R.id.rb_pay_ye, "field 'rbPayYe'", CheckBox.class);
    target.rbPayWX = Utils.findRequiredViewAsType(source, R.id.rb_pay_wx, "field 'rbPayWX'", CheckBox.class);
    target.rb_is_jf = Utils.findRequiredViewAsType(source, R.id.rb_is_jf, "field 'rb_is_jf'", CheckBox.class);
    target.addr_name = Utils.findRequiredViewAsType(source, R.id.addr_name, "field 'addr_name'", TextView.class);
    target.addr_phone = Utils.findRequiredViewAsType(source, R.id.addr_phone, "field 'addr_phone'", TextView.class);
    target.addr_detail = Utils.findRequiredViewAsType(source, R.id.addr_detail, "field 'addr_detail'", TextView.class);
    target.mTvYuE = Utils.findRequiredViewAsType(source, R.id.mTvYuE, "field 'mTvYuE'", TextView.class);
    target.tv_mr = Utils.findRequiredViewAsType(source, R.id.tv_mr, "field 'tv_mr'", TextView.class);
    // The address view is bound only as a click target, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.txt_address, "method 'onViewClicked'");
    txtAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPayView = view;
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
    OrderConfirmActivity target = this.target;
    // A second unbind reaches this check and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.orderRecyMain = null;
    target.txtOpen = null;
    target.txtReactMoney = null;
    target.rbPayZfb = null;
    target.rbPayYe = null;
    target.rbPayWX = null;
    target.rb_is_jf = null;
    target.addr_name = null;
    target.addr_phone = null;
    target.addr_detail = null;
    target.mTvYuE = null;
    target.tv_mr = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity through target,
    // so views that outlive the binding do not keep it alive.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    txtOpenView.setOnClickListener(null);
    txtOpenView = null;
    txtAddressView.setOnClickListener(null);
    txtAddressView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
