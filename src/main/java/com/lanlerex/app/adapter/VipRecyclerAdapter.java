/*
 * Binds VIP goods into BaseQuickAdapter rows with no click handling. convert loads the main
 * picture with Glide and shows the name, the VIP price, the market price struck through, and the
 * commission.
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
import com.lanlerex.app.bean.VIPBean;

import java.util.List;

/**
 * VIP goods rows: picture, name, VIP price, struck market price and commission.
 */
public class VipRecyclerAdapter extends BaseQuickAdapter<VIPBean, BaseViewHolder> {

    public VipRecyclerAdapter(Context context, int layoutResId, List<VIPBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VIPBean item) {
        ImageView image = helper.getView(R.id.image);
        Glide.with(mContext).load(item.getGoodsMainPicture()).into(image);
        helper.setText(R.id.title_child, item.getGoodsName());
        helper.setText(R.id.tx2, "¥" + item.getVipPrice());
        TextView tx2_2 = helper.getView(R.id.tx2_2);
        // ORs strike-through into the current flags instead of replacing them.
        tx2_2.getPaint().setFlags(tx2_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tx2_2.setText("¥" + item.getMarketPrice());
        // A null commission shows "0"; any other value is printed as it is.
        helper.setText(R.id.tx4, "奖¥" + (item.getCommission() == null ? "0" : item.getCommission()));
    }
}
