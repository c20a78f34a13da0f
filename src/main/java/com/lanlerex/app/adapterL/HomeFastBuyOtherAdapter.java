/*
 * Binds HaoDanBean items into AbsListView rows showing a thumbnail, end price and struck-through
 * original price. Each row also shows a reward derived from the item's tkmoney and a percentage
 * rate read from SPUtils under "rate".
 */
package com.lanlerex.app.adapterL;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlerex.app.R;
import com.lanlerex.app.bean.HaoDanBean;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.utils.RoundImageView2;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class HomeFastBuyOtherAdapter extends CommonAdapter<HaoDanBean> {

    DecimalFormat df = new DecimalFormat("0.00");

    public HomeFastBuyOtherAdapter(Context context, int layoutId, List<HaoDanBean> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(ViewHolder holder, HaoDanBean item, int position) {
        RoundImageView2 ivHead = holder.getView(R.id.image);
        // The suffix is appended to itempic as-is to form the image URL.
        Glide.with(mContext).load(item.itempic + "_310x310.jpg").into(ivHead);

        holder.setText(R.id.tx2, item.itemendprice + "");
        TextView textView = holder.getView(R.id.tx2_2);
        //中划线
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        textView.setText("¥" + item.itemprice);

        // The stored int is a percentage: 25 becomes 0.25 and is formatted to "0.25", so tkmoney
        // "10" gives a reward of "2.50". With no stored value the rate is 0 and the reward "0.00".
        // tkmoney must parse as a double.
        float rate = (float) (SPUtils.getIntData(mContext, "rate", 0)) / 100;
        String rateText = df.format(rate);
        String reward = df.format(Double.valueOf(item.tkmoney) * Double.parseDouble(rateText));
        holder.setText(R.id.tx4, "奖¥" + reward);

    }
}
