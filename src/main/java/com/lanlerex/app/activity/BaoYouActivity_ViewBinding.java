/*
 * Wires BaoYouActivity's title text, MagicIndicator tab bar, ViewPager and back button into the
 * activity's fields when constructed, and undoes that in unbind. The back button goes into a field
 * and also gets a debounced click that calls onViewClicked(). Its view is kept in tvLeftView so
 * unbind can remove that listener. unbind works once; a second call throws because target has
 * already been cleared.
 */
package com.lanlerex.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.widget.indicator.MagicIndicator;
import com.lanlerex.app.R;

/**
 * Binds the views and clicks of BaoYouActivity (no annotation processor runs here).
 */
public class BaoYouActivity_ViewBinding implements Unbinder {
  private BaoYouActivity target;

  private View tvLeftView;

  @UiThread
  public BaoYouActivity_ViewBinding(BaoYouActivity target) {
    // Views are looked up under the window's decor view, so the content view must be set before
    // this runs; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoYouActivity_ViewBinding(final BaoYouActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'tabBar'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // One lookup serves both the field cast below and the click listener, which is why the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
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
    BaoYouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of nulling the
    // fields again.
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tabBar = null;
    target.viewpager = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
