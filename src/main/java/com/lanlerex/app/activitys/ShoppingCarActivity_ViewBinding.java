/*
 * ButterKnife binding class for ShoppingCarActivity. It finds each annotated view by id under a
 * root view and stores it in the matching activity field, and unbind clears those fields again.
 * ButterKnife.bind(this) in initUI creates it after setContentView, so the views already exist; a
 * missing id or wrong view type fails at bind time.
 */
package com.lanlerex.app.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanlerex.app.R;

public class ShoppingCarActivity_ViewBinding implements Unbinder {
  private ShoppingCarActivity target;

  @UiThread
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    // With no root given, the window's decor view is searched, which contains the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target, View source) {
    this.target = target;

    // Each lookup casts to the field's type, and the quoted field name is used in the error
    // message when the view is absent.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.jifengoodcart_allischeck = Utils.findRequiredViewAsType(source, R.id.jifengoodcart_allischeck, "field 'jifengoodcart_allischeck'", CheckBox.class);
    target.jifengoodcart_alljifen = Utils.findRequiredViewAsType(source, R.id.jifengoodcart_alljifen, "field 'jifengoodcart_alljifen'", TextView.class);
    target.jifengoodcart_button = Utils.findRequiredViewAsType(source, R.id.jifengoodcart_button, "field 'jifengoodcart_button'", RoundTextView.class);
    target.mTvM = Utils.findRequiredViewAsType(source, R.id.mTvM, "field 'mTvM'", TextView.class);
    target.mLlM = Utils.findRequiredViewAsType(source, R.id.mLlM, "field 'mLlM'", LinearLayout.class);
    target.LlAllSelect = Utils.findRequiredViewAsType(source, R.id.LlAllSelect, "field 'LlAllSelect'", LinearLayout.class);
    target.ly_main = Utils.findRequiredViewAsType(source, R.id.ly_main, "field 'ly_main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and nulled first, so a second unbind reaches the throw below instead of
    // clearing fields twice.
    ShoppingCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views.
    target.tvLeft = null;
    target.tvRight = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.jifengoodcart_allischeck = null;
    target.jifengoodcart_alljifen = null;
    target.jifengoodcart_button = null;
    target.mTvM = null;
    target.mLlM = null;
    target.LlAllSelect = null;
    target.ly_main = null;
  }
}
