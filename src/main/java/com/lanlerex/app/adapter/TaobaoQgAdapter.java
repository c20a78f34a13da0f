/*
 * Binds HaoDanBean items for a flash-sale list with thumbnail, shop badge, title and short title,
 * sales, final and struck original price, coupon amount and reward. The reward scales tkmoney by a
 * rate read from SPUtils on every bind, so a changed rate shows on the next redraw.
 */
package com.lanlerex.app.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlerex.app.R;
import com.lanlerex.app.bean.HaoDanBean;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.utils.VerticalImageSpan;

import java.text.DecimalFormat;
import java.util.List;

public class TaobaoQgAdapter extends BaseQuickAdapter<HaoDanBean, BaseViewHolder> {
    DecimalFormat df = new DecimalFormat("0.00");
    Drawable drawable;

    public TaobaoQgAdapter(int layoutResId, @Nullable List<HaoDanBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HaoDanBean item) {


        ImageView image = helper.getView(R.id.image);
        Glide.with(mContext).load(item.itempic + "_310x310.jpg").into(image);
        SpannableString spannableString = new SpannableString("    " + item.itemtitle);
        // Shop type "B" gets label_tm; every other value gets label_tb.
        if ("B".equals(item.shoptype)) {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tm);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tb);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((TextView) helper.getView(R.id.title_child)).setText(spannableString);
        // Below 10000 the raw count shows. From 10000 up it is divided by 10000 to one decimal
        // with 万, e.g. 123456 gives 销量12.3万. parseInt throws on a non-integer itemsale.
        if (Integer.parseInt(item.itemsale) < 10000) {
            helper.setText(R.id.tx5, "销量" + item.itemsale);
        } else {
            helper.setText(R.id.tx5, "销量" + String.format("%.1f", Float.parseFloat(item.itemsale) / 10000) + "万");
        }

        helper.setText(R.id.tx2, item.itemendprice);
        helper.setText(R.id.title_sort, item.itemshorttitle);

        TextView tx2_2 = helper.getView(R.id.tx2_2);
        helper.setVisible(R.id.miaosha_icon, true);
        // Sets the paint's flags to strike-through alone instead of adding it to the flags already
        // set.
        tx2_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  //中间横线
        tx2_2.setText("¥" + item.itemprice);

        TextView costPriceTx = helper.getView(R.id.tx3);
        // Drops a trailing .00, so 5.00 shows as ¥5 while 5.50 stays as is.
        costPriceTx.setText("¥" + item.couponmoney.replace(".00", ""));

        // The rate is a whole-number percentage with default 0. A rate of 60 becomes 0.60, and
        // times tkmoney 12.5 gives 奖¥7.50; a missing rate gives 奖¥0.00.
        helper.setText(R.id.tx4, "奖¥" + df.format(Double.valueOf(item.tkmoney) * Double.parseDouble(df.format(SPUtils.getIntData(mContext, "rate", 0) / 100f))));
    }


}
