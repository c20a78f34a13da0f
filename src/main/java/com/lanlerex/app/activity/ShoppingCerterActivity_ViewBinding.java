/*
 * Connects ShoppingCerterActivity's three view fields and its back-button handler to views found
 * under a root view, and undoes this in unbind. The one-argument constructor uses the window's
 * decor view as the root. unbind clears the target, the fields and the listener so the views can
 * be released, and it may be called only once.
 */
package com.lanlerex.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanlerex.app.R;

/**
 * Binds the views and clicks of ShoppingCerterActivity (no annotation processor runs here).
 */
public class ShoppingCerterActivity_ViewBinding implements Unbinder {
  private ShoppingCerterActivity target;

  /**
   * Kept so unbind can remove the click listener it added.
   */
  private View tvLeftView;

  @UiThread
  public ShoppingCerterActivity_ViewBinding(ShoppingCerterActivity target) {
    // Searches the whole window, so every id must be in the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCerterActivity_ViewBinding(final ShoppingCerterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent, instead
    // of leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    // DebouncingOnClickListener ignores a second click that arrives within the same frame, so one
    // tap calls finish only once.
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
    ShoppingCerterActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
