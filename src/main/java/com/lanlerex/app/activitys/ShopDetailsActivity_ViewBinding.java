/*
 * Butter Knife view binding for ShopDetailsActivity. The constructor finds each view by id under a
 * root view and stores it in the activity's non-private fields, casting all but the four underline
 * views to their declared types. unbind sets every one of those fields back to null and can run
 * only once per instance.
 */
package com.lanlerex.app.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanlerex.app.R;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private ShopDetailsActivity target;

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; initUI
    // calls setContentView before binding for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target, View source) {
    this.target = target;

    // Throws with the field description in the message if the id is missing from the layout or the
    // view has another type.
    target.RlBreak = Utils.findRequiredViewAsType(source, R.id.RlBreak, "field 'RlBreak'", RelativeLayout.class);
    target.mEtShop = Utils.findRequiredViewAsType(source, R.id.mEtShop, "field 'mEtShop'", EditText.class);
    target.mIvKeFu = Utils.findRequiredViewAsType(source, R.id.mIvKeFu, "field 'mIvKeFu'", ImageView.class);
    target.mIvShopIcon = Utils.findRequiredViewAsType(source, R.id.mIvShopIcon, "field 'mIvShopIcon'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.mTvShopName, "field 'mTvShopName'", TextView.class);
    target.mTvFenSi = Utils.findRequiredViewAsType(source, R.id.mTvFenSi, "field 'mTvFenSi'", TextView.class);
    target.mTvGuanZhu = Utils.findRequiredViewAsType(source, R.id.mTvGuanZhu, "field 'mTvGuanZhu'", TextView.class);
    target.mLlQuanBu = Utils.findRequiredViewAsType(source, R.id.mLlQuanBu, "field 'mLlQuanBu'", LinearLayout.class);
    target.mLlXiaoLiang = Utils.findRequiredViewAsType(source, R.id.mLlXiaoLiang, "field 'mLlXiaoLiang'", LinearLayout.class);
    target.mLlShangXin = Utils.findRequiredViewAsType(source, R.id.mLlShangXin, "field 'mLlShangXin'", LinearLayout.class);
    target.mLlJiaGe = Utils.findRequiredViewAsType(source, R.id.mLlJiaGe, "field 'mLlJiaGe'", LinearLayout.class);
    target.mIvPaiXu = Utils.findRequiredViewAsType(source, R.id.mIvPaiXu, "field 'mIvPaiXu'", ImageView.class);
    target.mRlShopMessage = Utils.findRequiredViewAsType(source, R.id.mRlShopMessage, "field 'mRlShopMessage'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTvGoodsXiaoLiang = Utils.findRequiredViewAsType(source, R.id.mTvGoodsXiaoLiang, "field 'mTvGoodsXiaoLiang'", TextView.class);
    // The four tab underline views are bound as plain View, with no cast.
    target.viewQuanBu = Utils.findRequiredView(source, R.id.viewQuanBu, "field 'viewQuanBu'");
    target.viewXiaoLiang = Utils.findRequiredView(source, R.id.viewXiaoLiang, "field 'viewXiaoLiang'");
    target.viewShangXin = Utils.findRequiredView(source, R.id.viewShangXin, "field 'viewShangXin'");
    target.viewJiaGe = Utils.findRequiredView(source, R.id.viewJiaGe, "field 'viewJiaGe'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, which is why its callbacks check
    // refreshLayout before using it.
    target.RlBreak = null;
    target.mEtShop = null;
    target.mIvKeFu = null;
    target.mIvShopIcon = null;
    target.mTvShopName = null;
    target.mTvFenSi = null;
    target.mTvGuanZhu = null;
    target.mLlQuanBu = null;
    target.mLlXiaoLiang = null;
    target.mLlShangXin = null;
    target.mLlJiaGe = null;
    target.mIvPaiXu = null;
    target.mRlShopMessage = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.mTvGoodsXiaoLiang = null;
    target.viewQuanBu = null;
    target.viewXiaoLiang = null;
    target.viewShangXin = null;
    target.viewJiaGe = null;
  }
}
