/*
 * Binds one goods row from a GoodsRespBean, where any missing sub-object counts as zero or is
 * skipped. The shown price is the price minus the first coupon's discount. The reward applies the
 * commission share and the user's stored rate, both as percentages, to that discounted price.
 */
package com.lanlerex.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlerex.app.R;
import com.lanlerex.app.bean.GoodsRespBean;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.utils.CheckUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * JD goods rows: the first picture, name, price after the first coupon, struck price, coupon,
 * reward (price × commission share × the user's rate) and 30-day sales.
 */
public class JDAdapterListOther extends BaseQuickAdapter<GoodsRespBean, BaseViewHolder> {
    /**
     * Two fixed decimals for the sale price and the reward; the struck price and the coupon use
     * plain double formatting.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    public JDAdapterListOther(Context context, int layoutResId, List<GoodsRespBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsRespBean item) {
        ImageView image = helper.getView(R.id.image);
        // Without an image list, nothing is loaded into this row's view.
        if (item.imageInfo != null && !CheckUtils.isEmpty(item.imageInfo.imageList)) {
            Glide.with(mContext).load(item.imageInfo.imageList.get(0).url).into(image);
        }
        helper.setText(R.id.title_child, item.skuName);
        // Missing price info counts as 0.
        double price = item.priceInfo == null ? 0 : item.priceInfo.price;
        double coupon = 0;
        // Only the first coupon is used, and no coupon counts as 0.
        if (item.couponInfo != null && !CheckUtils.isEmpty(item.couponInfo.couponList)) {
            coupon = item.couponInfo.couponList.get(0).discount;
        }
        helper.setText(R.id.tx2, "¥" + df.format(price - coupon));
        TextView tx2_2 = helper.getView(R.id.tx2_2);
        tx2_2.getPaint().setFlags(tx2_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Plain double text: 59.9 shows as ¥59.9 and 60 as ¥60.0.
        tx2_2.setText("¥" + price);
        helper.setText(R.id.tx3, "券¥" + coupon);
        double share = item.commissionInfo == null ? 0 : item.commissionInfo.commissionShare;
        // Example: price 100, coupon 20, share 30 and rate 50 give 80 × 30 / 100 × 50 / 100 =
        // 12.00; a missing stored rate defaults to 0, so the reward is 0.00.
        helper.setText(R.id.tx4, "奖¥" + df.format((price - coupon) * share / 100 * SPUtils.getIntData(mContext, "rate", 0) / 100));
        helper.setText(R.id.tx5, "销量" + item.inOrderCount30Days);
    }
}
