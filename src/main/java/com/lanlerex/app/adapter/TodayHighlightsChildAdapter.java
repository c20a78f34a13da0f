/*
 * Fills one goods cell for a ListView-style adapter; TodayHighlightsAdapter also calls it by hand
 * to build the home-page goods views. convert shows the picture, the title, the end price, the
 * struck original price and a reward worked out from the item's tkmoney and a stored rate.
 */
package com.lanlerex.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlerex.app.R;
import com.lanlerex.app.bean.HaoDanBean;
import com.lanlerex.app.common.SPUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 好物：图片、标题、券后价、原价、奖励
 */
public class TodayHighlightsChildAdapter extends CommonAdapter<HaoDanBean> {

    /**
     * Two-decimal pattern, used both to round the rate and to format the reward.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    public TodayHighlightsChildAdapter(Context context, int layoutId, List<HaoDanBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, HaoDanBean item, int position) {
        Glide.with(mContext).load(item.itempic).into((ImageView) viewHolder.getView(R.id.image));
        viewHolder.setText(R.id.title_child, item.itemtitle);
        viewHolder.setText(R.id.tx2, "¥" + item.itemendprice);
        TextView tx2_2 = viewHolder.getView(R.id.tx2_2);
        // ORs strike-through into the existing flags, so flags such as anti-aliasing are kept.
        tx2_2.getPaint().setFlags(tx2_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tx2_2.setText("¥" + item.itemprice);
        // The "rate" preference holds a whole percentage, defaulting to 0: a stored 35 gives 0.35,
        // and the default gives a reward of 0.
        float rate = SPUtils.getIntData(mContext, "rate", 0) / 100f;
        // The rate is rounded to two decimals as text, parsed back and multiplied by tkmoney:
        // tkmoney "20" at rate 0.35 gives "奖¥7.00". A null or non-numeric tkmoney makes
        // Double.valueOf throw.
        viewHolder.setText(R.id.tx4, "奖¥" + df.format(Double.valueOf(item.tkmoney) * Double.parseDouble(df.format(rate))));
    }
}
