/*
 * Binds one goods row from a HaoDanBean. Prices, coupon and sales are shown as the bean holds
 * them, and only the reward is computed.
 */
package com.lanlerex.app.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlerex.app.R;
import com.lanlerex.app.bean.HaoDanBean;
import com.lanlerex.app.common.SPUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Haodanku goods rows: picture, title, price after coupon, struck price, coupon, reward and sales.
 */
public class NineAdapterListNew extends BaseQuickAdapter<HaoDanBean, BaseViewHolder> {
    /**
     * Used only for the reward.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    public NineAdapterListNew(int layoutResId, List<HaoDanBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HaoDanBean item) {
        ImageView image = helper.getView(R.id.image);
        Glide.with(mContext).load(item.itempic).into(image);
        helper.setText(R.id.title_child, item.itemtitle);
        helper.setText(R.id.tx2, "¥" + item.itemendprice);
        TextView tx2_2 = helper.getView(R.id.tx2_2);
        // ORs in the strike flag so the paint's other flags stay set.
        tx2_2.getPaint().setFlags(tx2_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tx2_2.setText("¥" + item.itemprice);
        helper.setText(R.id.tx3, "券¥" + item.couponmoney);
        // tkmoney is converted by Double.valueOf and scaled by the stored rate as a percentage:
        // 12.5 with rate 40 gives 5.00, and a missing rate gives 0.00.
        helper.setText(R.id.tx4, "奖¥" + df.format(Double.valueOf(item.tkmoney) * SPUtils.getIntData(mContext, "rate", 0) / 100));
        helper.setText(R.id.tx5, "销量" + item.itemsale);
    }
}
