/*
 * Connects PutForwardActivity's annotated fields and its click handler to the views under a root
 * view, and undoes it in unbind. The constructor looks up the title, balance and amount views as
 * typed fields. It gives the back, "all" and confirm views debouncing listeners that forward to
 * onViewClicked, and keeps those views so unbind can detach them. unbind works once; a second call
 * throws.
 */
package com.lanlerex.app.my;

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
 * Binds the views and clicks of PutForwardActivity (no annotation processor runs here).
 */
public class PutForwardActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private PutForwardActivity target;

  private View tvLeftView;
  private View txtAllView;
  private View btnOkView;

  @UiThread
  public PutForwardActivity_ViewBinding(PutForwardActivity target) {
    // Searches the whole window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutForwardActivity_ViewBinding(final PutForwardActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field when the id is absent or the view is not of the
    // expected type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txtBalance'", TextView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    // A click that follows the previous one too quickly is dropped before it reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_all, "method 'onViewClicked'");
    txtAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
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
    PutForwardActivity target = this.target;
    // Clearing target right after the check means a second call always hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled so it no longer refers to views after unbinding.
    target.tvTitle = null;
    target.txtBalance = null;
    target.edtMoney = null;

    // Detaching the listeners releases the anonymous classes, which capture the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    txtAllView.setOnClickListener(null);
    txtAllView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
