/*
 * Binds one goods row from a PDDBean. It converts the number strings through
 * StringUtils.doStringToDouble and divides by 100 before formatting with two decimals.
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
import com.lanlerex.app.bean.PDDBean;
import com.lanlerex.app.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * PDD goods rows; the API's prices are in cents: group price less coupon, struck group price,
 * coupon, commission and sales.
 */
public class PddRecyclerAdapter extends BaseQuickAdapter<PDDBean, BaseViewHolder> {
    DecimalFormat df = new DecimalFormat("0.00");

    public PddRecyclerAdapter(Context context, int layoutResId, List<PDDBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PDDBean item) {
        ImageView image = helper.getView(R.id.image);
        Glide.with(mContext).load(item.getGoods_thumbnail_url()).into(image);
        helper.setText(R.id.title_child, item.getGoods_name());
        // Example: min_group_price "2990" and coupon_discount "1000" give 29.90 and 10.00, so the
        // row shows ¥19.90.
        double price = StringUtils.doStringToDouble(item.getMin_group_price()) / 100;
        double coupon = StringUtils.doStringToDouble(item.getCoupon_discount()) / 100;
        helper.setText(R.id.tx2, "¥" + df.format(price - coupon));
        TextView tx2_2 = helper.getView(R.id.tx2_2);
        // Assigns the strike flag as the paint's only flag.
        tx2_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tx2_2.setText("¥" + df.format(price));
        helper.setText(R.id.tx3, "券¥" + df.format(coupon));
        // Commission is in cents too: "150" shows 奖¥1.50.
        helper.setText(R.id.tx4, "奖¥" + df.format(StringUtils.doStringToDouble(item.getCommission()) / 100));
        // The sales tip is shown as the API sends it, with no formatting.
        helper.setText(R.id.tx5, "销量" + item.getSales_tip());
    }
}
