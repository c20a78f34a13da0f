/*
 * Fills the activity's title bar, four recycler lists, type radio group, refresh layout and
 * empty-state view. Taps on the right title button and the go-see button go to one onViewClicked,
 * which tells them apart by view id. Both clicked views are held here so that unbind can remove
 * their listeners after clearing the activity's fields; a second unbind throws.
 */
package com.lanlerex.app.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.utils.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanlerex.app.R;

/**
 * Binds the views and clicks of FootPrintActivity (no annotation processor runs here).
 */
public class FootPrintActivity_ViewBinding implements Unbinder {
  private FootPrintActivity target;

  private View tvRightView;
  /**
   * tv_right is also stored in the activity but go_see is not, so this field is the only reference
   * unbind has to it.
   */
  private View goSeeView;

  @UiThread
  public FootPrintActivity_ViewBinding(FootPrintActivity target) {
    // Uses the decor view as its source, so call it after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootPrintActivity_ViewBinding(final FootPrintActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The lists here are MyRecyclerView; a layout that swaps in another type makes the lookup
    // throw at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.recyclerViewJd = Utils.findRequiredViewAsType(source, R.id.recyclerView_jd, "field 'recyclerViewJd'", MyRecyclerView.class);
    target.recyclerViewPdd = Utils.findRequiredViewAsType(source, R.id.recyclerView_pdd, "field 'recyclerViewPdd'", MyRecyclerView.class);
    target.recyclerViewVip = Utils.findRequiredViewAsType(source, R.id.recyclerView_vip, "field 'recyclerViewVip'", MyRecyclerView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.diy_empty = Utils.findRequiredViewAsType(source, R.id.diy_empty, "field 'diy_empty'", View.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    // castView checks that the found view is a TextView before it is assigned.
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_see, "method 'onViewClicked'");
    goSeeView = view;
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
    FootPrintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes unbind usable once.
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.recyclerView = null;
    target.recyclerViewJd = null;
    target.recyclerViewPdd = null;
    target.recyclerViewVip = null;
    target.rgType = null;
    target.refreshLayout = null;
    target.diy_empty = null;

    // Removing the listeners drops their hold on the activity through target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    goSeeView.setOnClickListener(null);
    goSeeView = null;
  }
}
