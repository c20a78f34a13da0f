/*
 * Binds SearchSAndCActivity's search box and two tab labels, and routes all four clickable views
 * to its single onViewClicked. Each tab is both a field and a click target, so one lookup serves
 * both: findRequiredView fetches the view, and castView checks its type before it is stored. Each
 * clickable view is kept in its own field so that unbind can detach exactly the listeners set
 * here.
 */
package com.lanlerex.app.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

/**
 * Binds the views and clicks of SearchSAndCActivity (no annotation processor runs here).
 */
public class SearchSAndCActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind; a null here means the bindings are gone.
   */
  private SearchSAndCActivity target;

  private View tvLeftView;
  private View tvSearchView;
  private View tvTabGoodsView;
  private View tvTabStoreView;

  @UiThread
  public SearchSAndCActivity_ViewBinding(SearchSAndCActivity target) {
    // The decor view holds the whole window, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSAndCActivity_ViewBinding(final SearchSAndCActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // One lookup serves both the field and the click, and the message names both uses if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_tab_goods, "field 'tvTabGoods' and method 'onViewClicked'");
    // castView throws if the view is not a TextView, before any listener is attached to it.
    target.tvTabGoods = Utils.castView(view, R.id.tv_tab_goods, "field 'tvTabGoods'", TextView.class);
    tvTabGoodsView = view;
    // Debounced like the others, so two quick taps switch tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_store, "field 'tvTabStore' and method 'onViewClicked'");
    target.tvTabStore = Utils.castView(view, R.id.tv_tab_store, "field 'tvTabStore'", TextView.class);
    tvTabStoreView = view;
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
    SearchSAndCActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields, so a second call hits the guard above.
    this.target = null;

    target.etSearch = null;
    target.tvTabGoods = null;
    target.tvTabStore = null;

    // Each listener is removed before its view reference is dropped; the constructor set all four
    // views, so none is null here.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvTabGoodsView.setOnClickListener(null);
    tvTabGoodsView = null;
    tvTabStoreView.setOnClickListener(null);
    tvTabStoreView = null;
  }
}
