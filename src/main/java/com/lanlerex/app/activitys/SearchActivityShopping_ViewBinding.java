/*
 * Binds SearchActivityShopping's search box and sends its back and search buttons to its
 * onViewClicked, keeping those two views so unbind can detach them. Each listener is debounced, so
 * a quick double tap on search sends one request rather than two. unbind clears the field and both
 * listeners, and it throws if called a second time.
 */
package com.lanlerex.app.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

/**
 * Binds the views and clicks of SearchActivityShopping (no annotation processor runs here).
 */
public class SearchActivityShopping_ViewBinding implements Unbinder {
  private SearchActivityShopping target;

  private View tvLeftView;
  private View tvSearchView;

  @UiThread
  public SearchActivityShopping_ViewBinding(SearchActivityShopping target) {
    // Uses the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivityShopping_ViewBinding(final SearchActivityShopping target, View source) {
    this.target = target;

    View view;
    // Throws if et_search is missing from the layout or is not an EditText.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search button shares onViewClicked with the back arrow, and the id switch there decides
    // the action.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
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
    SearchActivityShopping target = this.target;
    // Guards against a double unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
