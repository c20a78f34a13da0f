/*
 * Wires BindTaoBao's views and clicks for ButterKnife. The constructor fills the three view fields
 * and gives both buttons a click listener that forwards to onViewClicked. unbind undoes this once.
 */
package com.lanlerex.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

public class BindTaoBao_ViewBinding implements Unbinder {
  private BindTaoBao target;

  /**
   * Holds the confirm button so that unbind can detach its listener.
   */
  private View view7f090095;

  /**
   * Holds the cancel button, kept for the same reason.
   */
  private View view7f090094;

  @UiThread
  public BindTaoBao_ViewBinding(BindTaoBao target) {
    // Looks the views up under the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindTaoBao_ViewBinding(final BindTaoBao target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.arg_title, "field 'title'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.tb_logo = Utils.findRequiredViewAsType(source, R.id.tb_logo, "field 'tb_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.arg_noOk, "method 'onViewClicked'");
    view7f090094 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled
    // on the main thread, so one double tap cannot open two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.arg_ok, "method 'onViewClicked'");
    view7f090095 = view;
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
    BindTaoBao target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.logo = null;
    target.tb_logo = null;

    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
  }
}
