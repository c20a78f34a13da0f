/*
 * Binds the merchant-alliance screen's search icon, back layout, title, tab strip and pager by id
 * from a root view, and clears them on unbind. The one-argument constructor uses the activity
 * window's decor view as the root. Unbinding a second time throws because the target reference has
 * already been cleared.
 */
package com.lanlerex.app.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lanlerex.app.R;

public class BusinessAllianceActivity_ViewBinding implements Unbinder {
  private BusinessAllianceActivity target;

  @UiThread
  public BusinessAllianceActivity_ViewBinding(BusinessAllianceActivity target) {
    // With no source view given, ids are looked up under the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessAllianceActivity_ViewBinding(BusinessAllianceActivity target, View source) {
    this.target = target;

    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.mIvSearch, "field 'mIvSearch'", ImageView.class);
    target.mRlBreak = Utils.findRequiredViewAsType(source, R.id.mRlBreak, "field 'mRlBreak'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    // The tl_atlas and vp_atlas ids fill the tlAtlas and vpAtlas fields. The quoted text names the
    // field if the lookup fails.
    target.tlAtlas = Utils.findRequiredViewAsType(source, R.id.tl_atlas, "field 'tlAtlas'", SlidingTabLayout.class);
    target.vpAtlas = Utils.findRequiredViewAsType(source, R.id.vp_atlas, "field 'vpAtlas'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessAllianceActivity target = this.target;
    // The guard relies on target being nulled on the first unbind, so a repeated call fails
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to its views.
    target.mIvSearch = null;
    target.mRlBreak = null;
    target.mTvTitle = null;
    target.tlAtlas = null;
    target.vpAtlas = null;
  }
}
