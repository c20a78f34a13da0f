/*
 * Butter Knife view binding for ShopMessageActivity. It finds the eight views by id under the
 * root, casting each to its field type and throwing if one is absent or of another type. unbind
 * then sets those fields back to null and throws if called a second time on the same instance.
 */
package com.lanlerex.app.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

public class ShopMessageActivity_ViewBinding implements Unbinder {
  private ShopMessageActivity target;

  @UiThread
  public ShopMessageActivity_ViewBinding(ShopMessageActivity target) {
    // Defaults the root to the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMessageActivity_ViewBinding(ShopMessageActivity target, View source) {
    this.target = target;

    // Every lookup here is required; a layout lacking one of these ids fails at bind time.
    target.mRlBreak = Utils.findRequiredViewAsType(source, R.id.mRlBreak, "field 'mRlBreak'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.mIvSearch, "field 'mIvSearch'", ImageView.class);
    target.mTvJianJie = Utils.findRequiredViewAsType(source, R.id.mTvJianJie, "field 'mTvJianJie'", TextView.class);
    target.mIvshopPic = Utils.findRequiredViewAsType(source, R.id.mIvshopPic, "field 'mIvshopPic'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.mTvShopName, "field 'mTvShopName'", TextView.class);
    target.mTvShopPhone = Utils.findRequiredViewAsType(source, R.id.mTvShopPhone, "field 'mTvShopPhone'", TextView.class);
    target.mTvShopAddress = Utils.findRequiredViewAsType(source, R.id.mTvShopAddress, "field 'mTvShopAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMessageActivity target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound field so the activity no longer holds the views.
    target.mRlBreak = null;
    target.mTvTitle = null;
    target.mIvSearch = null;
    target.mTvJianJie = null;
    target.mIvshopPic = null;
    target.mTvShopName = null;
    target.mTvShopPhone = null;
    target.mTvShopAddress = null;
  }
}
