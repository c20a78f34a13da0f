/*
 * Binds QdActivity to its layout. The constructor stores the txt_money TextView into the activity
 * and routes debounced clicks on btn_ok to onViewClicked(). unbind() clears that field, detaches
 * the listener and refuses a second call.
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

public class QdActivity_ViewBinding implements Unbinder {
  private QdActivity target;

  private View btnOkView;

  @UiThread
  public QdActivity_ViewBinding(QdActivity target) {
    // Searches the whole window, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QdActivity_ViewBinding(final QdActivity target, View source) {
    this.target = target;

    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);

    // btn_ok has no activity field; only btnOkView keeps it for unbind().
    View view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The target method takes no argument because only this one view is routed to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QdActivity target = this.target;
    // Throws on a repeated call because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMoney = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
