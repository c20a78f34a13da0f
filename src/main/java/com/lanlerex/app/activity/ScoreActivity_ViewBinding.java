/*
 * Binds ScoreActivity's four view fields from a root view and clears them again. The left text
 * view gets a debounced click listener that calls OnClicked with the clicked view. Each lookup is
 * required, so a missing id throws during binding. unbind nulls target first, so a second call
 * throws IllegalStateException.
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

public class ScoreActivity_ViewBinding implements Unbinder {
  private ScoreActivity target;

  private View tvLeftView;

  @UiThread
  public ScoreActivity_ViewBinding(ScoreActivity target) {
    // With no root given, the search starts at the window's decor view, which works only after the
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreActivity_ViewBinding(final ScoreActivity target, View source) {
    this.target = target;

    View view;
    target.rlRecView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rlRecView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'OnClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The raw view is stored here so that unbind can still reach it to remove the listener.
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRecView = null;
    target.tvLeft = null;
    target.refreshLayout = null;
    target.tvTitle = null;

    // Clearing the listener drops the anonymous listener's captured reference to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
