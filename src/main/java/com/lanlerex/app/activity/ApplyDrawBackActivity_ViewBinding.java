/*
 * Wires ApplyDrawBackActivity. The constructor fills the activity's five view fields by id and
 * type, and hooks the back and submit buttons to onViewClicked through debouncing listeners.
 * unbind clears the listeners and sets those fields to null, so the activity's bound views must
 * not be used after it.
 */
package com.lanlerex.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

/**
 * Binds the views and clicks of ApplyDrawBackActivity (no annotation processor runs here).
 */
public class ApplyDrawBackActivity_ViewBinding implements Unbinder {
  private ApplyDrawBackActivity target;

  private View tvLeftView;
  private View btnSubmitView;

  @UiThread
  public ApplyDrawBackActivity_ViewBinding(ApplyDrawBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyDrawBackActivity_ViewBinding(final ApplyDrawBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the stated class,
    // so a layout change that breaks this shows up at binding time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txtOrderTitle = Utils.findRequiredViewAsType(source, R.id.txt_order_title, "field 'txtOrderTitle'", TextView.class);
    target.txtOrderMoney = Utils.findRequiredViewAsType(source, R.id.txt_order_money, "field 'txtOrderMoney'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    // Kept so unbind can remove the listener; the other bound views are reached through the
    // target's fields.
    tvLeftView = view;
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
    ApplyDrawBackActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.txtOrderTitle = null;
    target.txtOrderMoney = null;
    target.etReason = null;
    target.gridView = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
