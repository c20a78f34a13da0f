/*
 * Connects the views of an order-detail layout to fields of OrderDetalisNewActivity, and later
 * disconnects them. The two-argument constructor finds each view by its resource id under a root
 * view. It assigns each one, cast to its declared class, to the matching activity field. The
 * one-argument form uses the activity window's decor view as that root. unbind drops the activity
 * reference and sets each of those fields to null, and it works once per binding. The activity's
 * content view must already be set when this object is built, or the lookups fail.
 */
package com.lanlerex.app.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.lanlerex.app.R;

/**
 * Because this class implements Unbinder, the owner can release all bindings through unbind
 * without knowing the concrete class.
 */
public class OrderDetalisNewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and null after that; unbind checks this field to
     * detect a repeated call.
     */
    private OrderDetalisNewActivity target;

    /**
     * Passes the decor view to the second constructor, so the search covers the whole window
     * hierarchy and not just one subtree.
     */
    @UiThread
    public OrderDetalisNewActivity_ViewBinding(OrderDetalisNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required. If an id is missing under source, or the view found is not of the
     * requested class, ButterKnife's Utils throws an IllegalStateException. The constructor then
     * stops midway, and any fields assigned before the failing line stay set on the activity.
     */
    @UiThread
    public OrderDetalisNewActivity_ViewBinding(OrderDetalisNewActivity target, View source) {
        this.target = target;

        // The quoted string is used only in the exception message for a failed lookup. When a
        // field is renamed, update this string too, so that errors name the right member.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRlBreak = Utils.findRequiredViewAsType(source, R.id.mRlBreak, "field 'mRlBreak'", RelativeLayout.class);
        target.mTvDetalisTitle = Utils.findRequiredViewAsType(source, R.id.mTvDetalisTitle, "field 'mTvDetalisTitle'", TextView.class);
        target.mTvTianXieNumber = Utils.findRequiredViewAsType(source, R.id.mTvTianXieNumber, "field 'mTvTianXieNumber'", TextView.class);
        target.RlWuLiuMessage = Utils.findRequiredViewAsType(source, R.id.RlWuLiuMessage, "field 'RlWuLiuMessage'", RelativeLayout.class);
        target.mTvKuaiDiTime = Utils.findRequiredViewAsType(source, R.id.mTvKuaiDiTime, "field 'mTvKuaiDiTime'", TextView.class);
        target.addr_phone = Utils.findRequiredViewAsType(source, R.id.addr_phone, "field 'addr_phone'", TextView.class);
        target.addr_name = Utils.findRequiredViewAsType(source, R.id.addr_name, "field 'addr_name'", TextView.class);
        target.mTvAddressMessage = Utils.findRequiredViewAsType(source, R.id.mTvAddressMessage, "field 'mTvAddressMessage'", TextView.class);
        target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.mTvShopName, "field 'mTvShopName'", TextView.class);
        target.mTvGoodsZhongJia = Utils.findRequiredViewAsType(source, R.id.mTvGoodsZhongJia, "field 'mTvGoodsZhongJia'", TextView.class);
        target.mTvGoodsJiFen = Utils.findRequiredViewAsType(source, R.id.mTvGoodsJiFen, "field 'mTvGoodsJiFen'", TextView.class);
        target.mTvGoodsYouFei = Utils.findRequiredViewAsType(source, R.id.mTvGoodsYouFei, "field 'mTvGoodsYouFei'", TextView.class);
        target.mTvGoodsShiJi = Utils.findRequiredViewAsType(source, R.id.mTvGoodsShiJi, "field 'mTvGoodsShiJi'", TextView.class);
        target.mTvGoodsBeiZhu = Utils.findRequiredViewAsType(source, R.id.mTvGoodsBeiZhu, "field 'mTvGoodsBeiZhu'", TextView.class);
        target.mLlTuiKuanMeesage = Utils.findRequiredViewAsType(source, R.id.mLlTuiKuanMeesage, "field 'mLlTuiKuanMeesage'", LinearLayout.class);
        target.mTvTkYuanYin = Utils.findRequiredViewAsType(source, R.id.mTvTkYuanYin, "field 'mTvTkYuanYin'", TextView.class);
        target.mRlGoodsDingDanHao = Utils.findRequiredViewAsType(source, R.id.mRlGoodsDingDanHao, "field 'mRlGoodsDingDanHao'", RelativeLayout.class);
        target.mTvGoodsDingDanHao = Utils.findRequiredViewAsType(source, R.id.mTvGoodsDingDanHao, "field 'mTvGoodsDingDanHao'", TextView.class);
        target.mRlGoodsFuKuanTime = Utils.findRequiredViewAsType(source, R.id.mRlGoodsFuKuanTime, "field 'mRlGoodsFuKuanTime'", RelativeLayout.class);
        target.mTvGoodsFuKuanTime = Utils.findRequiredViewAsType(source, R.id.mTvGoodsFuKuanTime, "field 'mTvGoodsFuKuanTime'", TextView.class);
        target.mRlGoodsFaHuoTime = Utils.findRequiredViewAsType(source, R.id.mRlGoodsFaHuoTime, "field 'mRlGoodsFaHuoTime'", RelativeLayout.class);
        target.mTvGoodsFaHuoTime = Utils.findRequiredViewAsType(source, R.id.mTvGoodsFaHuoTime, "field 'mTvGoodsFaHuoTime'", TextView.class);
        target.mRlGoodsXiaDanTime = Utils.findRequiredViewAsType(source, R.id.mRLGoodsXiaDanTime, "field 'mRlGoodsXiaDanTime'", RelativeLayout.class);
        target.mTvGoodsXiaDanTime = Utils.findRequiredViewAsType(source, R.id.mTvGoodsXiaDanTime, "field 'mTvGoodsXiaDanTime'", TextView.class);
        // The button containers are requested as RoundLinearLayout from the flyco roundview
        // library. The layout must therefore declare that class or a subclass at these ids, or the
        // type check throws.
        target.mRLlQuXiaoOrder = Utils.findRequiredViewAsType(source, R.id.mRLlQuXiaoOrder, "field 'mRLlQuXiaoOrder'", RoundLinearLayout.class);
        target.mBtQuXiaoORder = Utils.findRequiredViewAsType(source, R.id.mBtQuXiaoOrder, "field 'mBtQuXiaoORder'", Button.class);
        target.mRLlLiJiZhiFu = Utils.findRequiredViewAsType(source, R.id.mRLlLiJiZhiFu, "field 'mRLlLiJiZhiFu'", RoundLinearLayout.class);
        target.mBtLiJiPay = Utils.findRequiredViewAsType(source, R.id.mBtLiJiPay, "field 'mBtLiJiPay'", Button.class);
        target.mRLLShenQingTk = Utils.findRequiredViewAsType(source, R.id.mRLlShenQingTk, "field 'mRLLShenQingTk'", RoundLinearLayout.class);
        target.mBtShenQingTk = Utils.findRequiredViewAsType(source, R.id.mBtShenQingTK, "field 'mBtShenQingTk'", Button.class);
        target.mRLlQuRenShouH = Utils.findRequiredViewAsType(source, R.id.mRLlQuRenShouH, "field 'mRLlQuRenShouH'", RoundLinearLayout.class);
        target.mBtQueRenShouH = Utils.findRequiredViewAsType(source, R.id.mBtQueRenShouH, "field 'mBtQueRenShouH'", Button.class);
        target.mRLlTianXieOrderNumber = Utils.findRequiredViewAsType(source, R.id.mRLlTianXieOrderNumber, "field 'mRLlTianXieOrderNumber'", RoundLinearLayout.class);
        target.mBtTianXieOrderNumber = Utils.findRequiredViewAsType(source, R.id.mBtTianXieOrderNumber, "field 'mBtTianXieOrderNumber'", Button.class);
        target.mRLlDengDaiOk = Utils.findRequiredViewAsType(source, R.id.mRLlDengDaiOk, "field 'mRLlDengDaiOk'", RoundLinearLayout.class);
        target.mBtDengDaiOk = Utils.findRequiredViewAsType(source, R.id.mBtDengDaiOk, "field 'mBtDengDaiOk'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetalisNewActivity target = this.target;
        // A second call finds the field already null and fails loudly here, so a double release
        // never passes unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views, and the local copy keeps the activity reachable
        // for the rest of the method.
        this.target = null;

        // Setting each view field to null lets the view hierarchy be garbage-collected even if the
        // activity object lives on. Activity code that reads these fields after unbind gets null.
        // Each field assigned in the constructor is cleared here, so a field added to one list
        // must be added to the other.
        target.recyclerView = null;
        target.mRlBreak = null;
        target.mTvDetalisTitle = null;
        target.mTvTianXieNumber = null;
        target.RlWuLiuMessage = null;
        target.mTvKuaiDiTime = null;
        target.addr_phone = null;
        target.addr_name = null;
        target.mTvAddressMessage = null;
        target.mTvShopName = null;
        target.mTvGoodsZhongJia = null;
        target.mTvGoodsJiFen = null;
        target.mTvGoodsYouFei = null;
        target.mTvGoodsShiJi = null;
        target.mTvGoodsBeiZhu = null;
        target.mLlTuiKuanMeesage = null;
        target.mTvTkYuanYin = null;
        target.mRlGoodsDingDanHao = null;
        target.mTvGoodsDingDanHao = null;
        target.mRlGoodsFuKuanTime = null;
        target.mTvGoodsFuKuanTime = null;
        target.mRlGoodsFaHuoTime = null;
        target.mTvGoodsFaHuoTime = null;
        target.mRlGoodsXiaDanTime = null;
        target.mTvGoodsXiaDanTime = null;
        target.mRLlQuXiaoOrder = null;
        target.mBtQuXiaoORder = null;
        target.mRLlLiJiZhiFu = null;
        target.mBtLiJiPay = null;
        target.mRLLShenQingTk = null;
        target.mBtShenQingTk = null;
        target.mRLlQuRenShouH = null;
        target.mBtQueRenShouH = null;
        target.mRLlTianXieOrderNumber = null;
        target.mBtTianXieOrderNumber = null;
        target.mRLlDengDaiOk = null;
        target.mBtDengDaiOk = null;
    }
}
