/*
 * Fills the activity's title bar, four recycler lists, refresh layout, empty-state view and type
 * radio group from its content view, and sends taps on the go-see button to onViewClicked. That
 * button is the only view with a listener, so it alone is also kept here, letting unbind detach it
 * after the activity's fields are nulled.
 */
package com.lanlerex.app.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.utils.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanlerex.app.R;

/**
 * Binds the views and clicks of CollectionActivity (no annotation processor runs here).
 */
public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  private View goSeeView;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Binds against the decor view, so the content view must be set first or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // All four lists must be SlideRecyclerView in the layout; findRequiredViewAsType throws at
    // bind time when an id is missing or its view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SlideRecyclerView.class);
    target.recyclerViewJd = Utils.findRequiredViewAsType(source, R.id.recyclerView_jd, "field 'recyclerViewJd'", SlideRecyclerView.class);
    target.recyclerViewPdd = Utils.findRequiredViewAsType(source, R.id.recyclerView_pdd, "field 'recyclerViewPdd'", SlideRecyclerView.class);
    target.recyclerViewVip = Utils.findRequiredViewAsType(source, R.id.recyclerView_vip, "field 'recyclerViewVip'", SlideRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Typed as plain View, so any widget under diy_empty is accepted.
    target.diy_empty = Utils.findRequiredViewAsType(source, R.id.diy_empty, "field 'diy_empty'", View.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.go_see, "field 'go_see' and method 'onViewClicked'");
    // go_see is found once and used both for the field and for the listener.
    target.go_see = Utils.castView(view, R.id.go_see, "field 'go_see'", Button.class);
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
    CollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a second unbind throws instead of clearing twice.
    this.target = null;

    target.tvTitle = null;
    target.tvLeft = null;
    target.recyclerView = null;
    target.recyclerViewJd = null;
    target.recyclerViewPdd = null;
    target.recyclerViewVip = null;
    target.refreshLayout = null;
    target.diy_empty = null;
    target.rgType = null;
    target.go_see = null;

    goSeeView.setOnClickListener(null);
    goSeeView = null;
  }
}
