/*
 * Binds CommuitityFragment's layout_pading, magicIndicatorTab and tv_left fields to views found in
 * the inflated source, and routes debounced clicks on tv_left to the fragment's setOnClick. unbind
 * reverses this: it nulls those fields, detaches the click listener, and may run only once per
 * binding.
 */
package com.lanlerex.app.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommuitityFragment_ViewBinding implements Unbinder {
  /**
   * Acts as the once-only guard: unbind sets it to null, and a second unbind sees null and throws.
   */
  private CommuitityFragment target;

  /**
   * Kept so that unbind can detach the click listener without looking the view up again.
   */
  private View tvLeftView;

  @UiThread
  public CommuitityFragment_ViewBinding(final CommuitityFragment target, View source) {
    this.target = target;

    View view;
    target.layout_pading = Utils.findRequiredViewAsType(source, R.id.layout_pading, "field 'layout_pading'", LinearLayout.class);
    target.magicIndicatorTab = Utils.findRequiredViewAsType(source, R.id.magic_indicator_tab, "field 'magicIndicatorTab'", MagicIndicator.class);
    // The required lookup throws if the id is absent; the description names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'setOnClick'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops repeated clicks that fire in quick succession, so setOnClick
    // runs once per burst.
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
    CommuitityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_pading = null;
    target.magicIndicatorTab = null;
    target.tv_left = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which would
    // otherwise stay reachable from the view.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
