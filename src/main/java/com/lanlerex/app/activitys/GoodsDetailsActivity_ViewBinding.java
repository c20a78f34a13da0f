/*
 * Wires a GoodsDetailsActivity to its layout. Twenty-six views are looked up and stored in its
 * fields, and ten clickable views get debounced listeners that all call the same onViewClicked
 * with the tapped view. Three of the clickable views, tvLeft, sel_sku and mTvGoShopp, are also
 * stored as fields, so they are found once and cast. The binder keeps each clickable view in its
 * own field so unbind can detach every listener; unbind also nulls all twenty-nine activity fields
 * and may run only once.
 */
package com.lanlerex.app.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.lanlerex.app.utils.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.lanlerex.app.R;

/**
 * Binds the views and clicks of GoodsDetailsActivity (no annotation processor runs here).
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; clearing it is how a second unbind is detected.
   */
  private GoodsDetailsActivity target;

  /**
   * There is one field per clickable view, whether or not the activity also keeps it, so each
   * listener can be removed in unbind.
   */
  private View tvCarView;
  private View imgShopCarView;
  private View imgShopTellView;
  private View tvLeftView;
  private View txtBuyView;
  private View selSkuView;
  private View mTvGoShoppView;
  private View mLLShopGoods1View;
  private View mLLShopGoods2View;
  private View mLLShopGoods3View;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // Searches from the window's decor view, so this form suits binding after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, when the id is absent from the tree or the
    // view is not of the given class. A layout change must therefore keep every id and type listed
    // here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'homeBanner'", Banner.class);
    target.txtMerchantName = Utils.findRequiredViewAsType(source, R.id.txt_merchant_name, "field 'txtMerchantName'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    // txtDetail is expected to be a WebView despite its name; a TextView under this id would fail
    // the type check.
    target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txt_detail, "field 'txtDetail'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.bg_head2, "field 'headView'", LinearLayout.class);
    // The layout must supply a MyScrollView, or a subclass of it, here; a plain ScrollView fails
    // the cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    target.dk_jf = Utils.findRequiredViewAsType(source, R.id.dk_jf, "field 'dk_jf'", TextView.class);
    target.fx_jf = Utils.findRequiredViewAsType(source, R.id.fx_jf, "field 'fx_jf'", TextView.class);
    target.rbDetail = Utils.findRequiredViewAsType(source, R.id.rb_detail, "field 'rbDetail'", TextView.class);
    // mRlShopContent is typed as plain View, so any view class under this id passes.
    target.mRlShopContent = Utils.findRequiredViewAsType(source, R.id.mRlShopContent, "field 'mRlShopContent'", View.class);
    target.mIvShopIoc = Utils.findRequiredViewAsType(source, R.id.mIvShopIoc, "field 'mIvShopIoc'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.mTvShopName, "field 'mTvShopName'", TextView.class);
    target.mTvXiaoLiang = Utils.findRequiredViewAsType(source, R.id.mTvXiaoLiang, "field 'mTvXiaoLiang'", TextView.class);
    target.mLLShop = Utils.findRequiredViewAsType(source, R.id.mLLShop, "field 'mLLShop'", LinearLayout.class);
    // The three shop-goods rows each have an image, a name and a price view, numbered 1 to 3.
    target.mIvGoods1 = Utils.findRequiredViewAsType(source, R.id.mIvGoods1, "field 'mIvGoods1'", ImageView.class);
    target.mTvGoodsName1 = Utils.findRequiredViewAsType(source, R.id.mTvGoodsName1, "field 'mTvGoodsName1'", TextView.class);
    target.mTvGoodsPrice1 = Utils.findRequiredViewAsType(source, R.id.mTvGoodsPrice1, "field 'mTvGoodsPrice1'", TextView.class);
    target.mIvGoods2 = Utils.findRequiredViewAsType(source, R.id.mIvGoods2, "field 'mIvGoods2'", ImageView.class);
    target.mTvGoodsName2 = Utils.findRequiredViewAsType(source, R.id.mTvGoodsName2, "field 'mTvGoodsName2'", TextView.class);
    target.mTvGoodsPrice2 = Utils.findRequiredViewAsType(source, R.id.mTvGoodsPrice2, "field 'mTvGoodsPrice2'", TextView.class);
    target.mIvGoods3 = Utils.findRequiredViewAsType(source, R.id.mIvGoods3, "field 'mIvGoods3'", ImageView.class);
    target.mTvGoodsName3 = Utils.findRequiredViewAsType(source, R.id.mTvGoodsName3, "field 'mTvGoodsName3'", TextView.class);
    target.mTvGoodsPrice3 = Utils.findRequiredViewAsType(source, R.id.mTvGoodsPrice3, "field 'mTvGoodsPrice3'", TextView.class);
    // From here on, each clickable view is found, remembered in its own binder field and given a
    // listener. The error text names the handler, so a missing id points at the click method.
    view = Utils.findRequiredView(source, R.id.tv_car, "method 'onViewClicked'");
    tvCarView = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier tap from any bound
    // view is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shop_car, "method 'onViewClicked'");
    imgShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shop_tell, "method 'onViewClicked'");
    imgShopTellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLeft is both a field and a click target, so the view is fetched once, cast into the field,
    // then kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_buy, "method 'onViewClicked'");
    txtBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // sel_sku must be a RoundLinearLayout to pass the cast, and like tvLeft it is also clickable.
    view = Utils.findRequiredView(source, R.id.sel_sku, "field 'sel_sku' and method 'onViewClicked'");
    target.sel_sku = Utils.castView(view, R.id.sel_sku, "field 'sel_sku'", RoundLinearLayout.class);
    selSkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvGoShopp follows the same field-and-click pattern as tvLeft and sel_sku.
    view = Utils.findRequiredView(source, R.id.mTvGoShopp, "field 'mTvGoShopp' and method 'onViewClicked'");
    target.mTvGoShopp = Utils.castView(view, R.id.mTvGoShopp, "field 'mTvGoShopp'", TextView.class);
    mTvGoShoppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three row containers share onViewClicked with every other button, so the activity tells
    // them apart only by view id.
    view = Utils.findRequiredView(source, R.id.mLLShopGoods1, "method 'onViewClicked'");
    mLLShopGoods1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLLShopGoods2, "method 'onViewClicked'");
    mLLShopGoods2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLLShopGoods3, "method 'onViewClicked'");
    mLLShopGoods3View = view;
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
    GoodsDetailsActivity target = this.target;
    // Fails fast on a second call, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity drop its view references. The order differs from binding,
    // but each field is cleared once.
    target.titleTv = null;
    target.homeBanner = null;
    target.txtMerchantName = null;
    target.txtPrice = null;
    target.txtDetail = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.headView = null;
    target.scrollView = null;
    target.sel_sku = null;
    target.dk_jf = null;
    target.fx_jf = null;
    target.rbDetail = null;
    target.mTvGoShopp = null;
    target.mRlShopContent = null;
    target.mIvShopIoc = null;
    target.mTvShopName = null;
    target.mTvXiaoLiang = null;
    target.mLLShop = null;
    target.mIvGoods1 = null;
    target.mTvGoodsName1 = null;
    target.mTvGoodsPrice1 = null;
    target.mIvGoods2 = null;
    target.mTvGoodsName2 = null;
    target.mTvGoodsPrice2 = null;
    target.mIvGoods3 = null;
    target.mTvGoodsName3 = null;
    target.mTvGoodsPrice3 = null;

    // Every listener set in the constructor is removed here, one per kept view, and the kept
    // references are dropped.
    tvCarView.setOnClickListener(null);
    tvCarView = null;
    imgShopCarView.setOnClickListener(null);
    imgShopCarView = null;
    imgShopTellView.setOnClickListener(null);
    imgShopTellView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    txtBuyView.setOnClickListener(null);
    txtBuyView = null;
    selSkuView.setOnClickListener(null);
    selSkuView = null;
    mTvGoShoppView.setOnClickListener(null);
    mTvGoShoppView = null;
    mLLShopGoods1View.setOnClickListener(null);
    mLLShopGoods1View = null;
    mLLShopGoods2View.setOnClickListener(null);
    mLLShopGoods2View = null;
    mLLShopGoods3View.setOnClickListener(null);
    mLLShopGoods3View = null;
  }
}
