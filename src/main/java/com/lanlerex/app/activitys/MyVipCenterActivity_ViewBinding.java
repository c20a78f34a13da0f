/*
 * Connects MyVipCenterActivity's annotated view fields to real views, and later clears them;
 * ButterKnife.bind in the activity builds this binding. The constructor finds each id under a root
 * view, and the one-argument form uses the window's decor view. The three list fields are built in
 * annotation order, which the activity's index-based loops depend on. unbind nulls every field and
 * can succeed only once per binding.
 */
package com.lanlerex.app.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlerex.app.R;
import com.lanlerex.app.widget.CircleImageView;

public class MyVipCenterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks the bindings as already cleared.
   */
  private MyVipCenterActivity target;

  @UiThread
  public MyVipCenterActivity_ViewBinding(MyVipCenterActivity target) {
    // Using the decor view as the root lets any id in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVipCenterActivity_ViewBinding(MyVipCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing or
    // the view has a different type.
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.mIvBreak = Utils.findRequiredViewAsType(source, R.id.mIvBreak, "field 'mIvBreak'", ImageView.class);
    target.img_hyb = Utils.findRequiredViewAsType(source, R.id.img_hyb, "field 'img_hyb'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.txt_code = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txt_code'", TextView.class);
    target.mTvGoPer = Utils.findRequiredViewAsType(source, R.id.mTvGoPer, "field 'mTvGoPer'", TextView.class);
    target.mTvYaoQing = Utils.findRequiredViewAsType(source, R.id.mTvYaoqing, "field 'mTvYaoQing'", TextView.class);
    target.mTvGoTuiJian = Utils.findRequiredViewAsType(source, R.id.mTvGoTuiJian, "field 'mTvGoTuiJian'", TextView.class);
    target.viewPager_gd = Utils.findRequiredViewAsType(source, R.id.viewPager_gd, "field 'viewPager_gd'", ViewPager.class);
    // Bound as a plain View with no cast, since only its background is changed.
    target.mRlInif = Utils.findRequiredView(source, R.id.mRlInif, "field 'mRlInif'");
    // The list order matches the annotation, so index i here lines up with index i in each level's
    // resource arrays.
    target.imageViewLists = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.img_zmfy, "field 'imageViewLists'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_fxfy, "field 'imageViewLists'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_zjhycd, "field 'imageViewLists'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_jjhycd, "field 'imageViewLists'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_zstdfh, "field 'imageViewLists'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img_jjtdfh, "field 'imageViewLists'", ImageView.class));
    target.textViewTopLists = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_zmfy_top, "field 'textViewTopLists'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_fxfy_top, "field 'textViewTopLists'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_zjhycd_top, "field 'textViewTopLists'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_jjhycd_top, "field 'textViewTopLists'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_zstdfh_top, "field 'textViewTopLists'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_jjtdfh_top, "field 'textViewTopLists'", TextView.class));
    target.textViewLists = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.tv_zmfy, "field 'textViewLists'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_fxfy, "field 'textViewLists'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_zjhycd, "field 'textViewLists'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_jjhycd, "field 'textViewLists'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_zstdfh, "field 'textViewLists'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_jjtdfh, "field 'textViewLists'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVipCenterActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets the check above catch a repeated call.
    this.target = null;

    // Dropping every view reference means the activity no longer points at these views after
    // unbinding.
    target.civ_head = null;
    target.mIvBreak = null;
    target.img_hyb = null;
    target.tv_username = null;
    target.txt_code = null;
    target.mTvGoPer = null;
    target.mTvYaoQing = null;
    target.mTvGoTuiJian = null;
    target.viewPager_gd = null;
    target.mRlInif = null;
    target.imageViewLists = null;
    target.textViewTopLists = null;
    target.textViewLists = null;
  }
}
