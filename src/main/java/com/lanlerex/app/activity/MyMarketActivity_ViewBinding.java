/*
 * Sets MyMarketActivity's four view fields (title, type RadioGroup, RecyclerView and count label)
 * from views under a root view, and sends debounced tv_left taps to onViewClicked. The
 * one-argument constructor uses the activity window's decor view as the root. unbind nulls each
 * assigned field, removes the click listener, and throws if the binding was already cleared.
 */
package com.lanlerex.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

/**
 * Binds the views and clicks of MyMarketActivity (no annotation processor runs here).
 */
public class MyMarketActivity_ViewBinding implements Unbinder {
  private MyMarketActivity target;

  private View tvLeftView;

  @UiThread
  public MyMarketActivity_ViewBinding(MyMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMarketActivity_ViewBinding(final MyMarketActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    // The id here is R.id.recyclerView, not the recycler_view id that MessageActivity's binding
    // looks up; it must match the id in activity_my_market.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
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
    MyMarketActivity target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rgType = null;
    target.recyclerView = null;
    target.txtNum = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
