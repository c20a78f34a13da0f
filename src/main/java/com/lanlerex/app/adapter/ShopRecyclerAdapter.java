/*
 * Binds Taobao goods into BaseQuickAdapter rows with no click handling of its own. convert fills
 * every field from the one item: a Glide picture, the title, the price after coupon, the
 * struck-through final price, the coupon amount and the commission.
 */
package com.lanlerex.app.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlerex.app.R;
import com.lanlerex.app.bean.TaobaoGuestBean;
import com.lanlerex.app.utils.StringUtils;

import java.util.List;

/**
 * Taobao goods rows: picture, title, final price less coupon, struck final price, coupon and
 * commission.
 */
public class ShopRecyclerAdapter extends BaseQuickAdapter<TaobaoGuestBean.TaobaoGuesChildtBean, BaseViewHolder> {

    public ShopRecyclerAdapter(int layoutResId, List<TaobaoGuestBean.TaobaoGuesChildtBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaobaoGuestBean.TaobaoGuesChildtBean item) {
        ImageView image = helper.getView(R.id.image);
        Glide.with(mContext).load(item.getPict_url()).into(image);
        helper.setText(R.id.title_child, item.getTitle());
        // Same arithmetic as the collection list: final price minus coupon through
        // StringUtils.doStringToDouble, formatted to two decimals.
        helper.setText(R.id.tx2, "¥" + String.format("%.2f", StringUtils.doStringToDouble(item.getZk_final_price())
                - StringUtils.doStringToDouble(item.getCoupon_amount())));
        TextView tx2_2 = helper.getView(R.id.tx2_2);
        // setFlags replaces the paint's whole flag set, so strike-through becomes its only flag.
        tx2_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tx2_2.setText("¥" + item.getZk_final_price());
        // Printed as the raw string with no parsing or rounding.
        helper.setText(R.id.tx3, "券¥" + item.getCoupon_amount());
        // A null commission is shown as "0" instead of the text "null".
        helper.setText(R.id.tx4, "奖¥" + (item.getCommission() == null ? "0" : item.getCommission()));
    }
}
