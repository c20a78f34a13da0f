/*
 * Binds SMBJResultActivity's twenty-one view fields to views found under a root view, and clears
 * them in unbind. Every lookup is required, so a layout without any of these ids fails during
 * construction. Only the right icon gets a debounced click handler, and that handler forwards the
 * clicked view to onViewClicked. The single-argument constructor searches the window's decor view,
 * so it needs setContentView to have run first. After unbind clears target, any further unbind
 * call throws IllegalStateException.
 */
package com.lanlerex.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanlerex.app.R;
import com.lanlerex.app.utils.MyRecyclerView;

public class SMBJResultActivity_ViewBinding implements Unbinder {
  private SMBJResultActivity target;

  private View rightIconView;

  @UiThread
  public SMBJResultActivity_ViewBinding(SMBJResultActivity target) {
    // Delegates to the two-argument constructor with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMBJResultActivity_ViewBinding(final SMBJResultActivity target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title_child = Utils.findRequiredViewAsType(source, R.id.title_child, "field 'title_child'", TextView.class);
    target.title_sort_one = Utils.findRequiredViewAsType(source, R.id.title_sort_one, "field 'title_sort_one'", TextView.class);
    target.title_sort_two = Utils.findRequiredViewAsType(source, R.id.title_sort_two, "field 'title_sort_two'", TextView.class);
    target.title_sort_three = Utils.findRequiredViewAsType(source, R.id.title_sort_three, "field 'title_sort_three'", TextView.class);
    target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_zero = Utils.findRequiredViewAsType(source, R.id.tv_zero, "field 'tv_zero'", TextView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.tv_tb = Utils.findRequiredViewAsType(source, R.id.tv_tb, "field 'tv_tb'", TextView.class);
    target.tv_jd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tv_jd'", TextView.class);
    target.tv_pdd = Utils.findRequiredViewAsType(source, R.id.tv_pdd, "field 'tv_pdd'", TextView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    // diy_empty and loading_img are looked up with findRequiredView and no cast, so their fields
    // only need to accept a plain View. This works with whatever view type the layout places
    // there.
    target.diy_empty = Utils.findRequiredView(source, R.id.diy_empty, "field 'diy_empty'");
    // The field name and the layout id differ here: loading_img binds the view whose id is
    // loading_view.
    target.loading_img = Utils.findRequiredView(source, R.id.loading_view, "field 'loading_img'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    // The description string names both the field and the click method, so a missing view reports
    // both in the error.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    // The view is kept in this binding so that unbind can remove the listener after the target's
    // field has been nulled.
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view passed in is the clicked one, so onViewClicked can switch on its id even though
        // right_icon is the only view wired here.
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SMBJResultActivity target = this.target;
    // A null target means unbind has already run once, so the call fails fast instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title_child = null;
    target.title_sort_one = null;
    target.title_sort_two = null;
    target.title_sort_three = null;
    target.bg_head = null;
    target.tvTitle = null;
    target.tv_left = null;
    target.tv_zero = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_tb = null;
    target.tv_jd = null;
    target.tv_pdd = null;
    target.tv_vip = null;
    target.diy_empty = null;
    target.loading_img = null;
    target.recyclerView = null;
    target.rightIcon = null;
    target.refreshLayout = null;

    // Removing the listener lets the anonymous DebouncingOnClickListener, which captures target,
    // drop its reference to the activity.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
  }
}
