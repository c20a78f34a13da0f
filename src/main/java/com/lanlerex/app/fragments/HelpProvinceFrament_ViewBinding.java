/*
 * Finds the article list and its refresh layout by id for HelpProvinceFrament, and throws if
 * either is missing. unbind sets both fields back to null and throws if it is called a second
 * time.
 */
package com.lanlerex.app.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanlerex.app.R;

public class HelpProvinceFrament_ViewBinding implements Unbinder {
  /**
   * The bound fragment. Null marks the bindings as cleared.
   */
  private HelpProvinceFrament target;

  @UiThread
  public HelpProvinceFrament_ViewBinding(HelpProvinceFrament target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.commuitity_list, "field 'recyclerView'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpProvinceFrament target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh_layout = null;
  }
}
