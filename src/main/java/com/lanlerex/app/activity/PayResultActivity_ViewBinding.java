/*
 * Puts PayResultActivity's title and its three result text views into its fields by id. The back
 * view and the finish button are both wired to onViewClicked(View), which closes the screen
 * whichever one was tapped. Neither clickable view has an activity field, so this object keeps
 * both of them itself, solely so that unbind can remove their listeners.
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
 * Binds the views and clicks of PayResultActivity (no annotation processor runs here).
 */
public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  private View tvLeftView;
  private View btnFinishView;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.txtOrderNum = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'txtOrderNum'", TextView.class);
    target.txtGivePoint = Utils.findRequiredViewAsType(source, R.id.txt_give_point, "field 'txtGivePoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    // The debouncing listener drops repeat taps until its re-enable, posted to the main thread,
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    btnFinishView = view;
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
    PayResultActivity target = this.target;
    // unbind may run only once: the null target left by the first call makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.txtMoney = null;
    target.txtOrderNum = null;
    target.txtGivePoint = null;

    // The stored views are used to detach the listeners, because the activity holds no field for
    // these two views.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
