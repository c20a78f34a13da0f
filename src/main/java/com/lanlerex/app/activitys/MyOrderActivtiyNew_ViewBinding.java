/*
 * Sets MyOrderActivtiyNew's three view fields and the back button's click by hand, and undoes all
 * of it in unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one can search any view tree. unbind may run only once: it clears the target's
 * fields and the click listener, so these bindings no longer reach the activity.
 */
package com.lanlerex.app.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

/**
 * Binds the views and clicks of MyOrderActivtiyNew (no annotation processor runs here).
 */
public class MyOrderActivtiyNew_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats the null as its already-cleared
   * marker.
   */
  private MyOrderActivtiyNew target;

  /**
   * Kept only so that unbind can remove the listener set on it.
   */
  private View tvLeftView;

  @UiThread
  public MyOrderActivtiyNew_ViewBinding(MyOrderActivtiyNew target) {
    // The decor view covers the whole window, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivtiyNew_ViewBinding(final MyOrderActivtiyNew target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, and names the field in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rgOrder = Utils.findRequiredViewAsType(source, R.id.rg_order, "field 'rgOrder'", RadioGroup.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivtiyNew target = this.target;
    // A second unbind fails at once instead of working on fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rgOrder = null;
    target.viewpager = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
