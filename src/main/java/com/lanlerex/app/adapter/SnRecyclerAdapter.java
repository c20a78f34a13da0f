/*
 * Binds SnBean goods into list rows with image, name behind a VIP badge, price, a struck-through
 * copy of that price, reward and monthly sales. A discount figure is worked out into tx3 and then
 * hidden. The drawable and span fields are overwritten on every bind and used only within it.
 */
package com.lanlerex.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlerex.app.R;
import com.lanlerex.app.bean.SnBean;
import com.lanlerex.app.utils.VerticalImageSpan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class SnRecyclerAdapter extends CommonAdapter<SnBean> {
    DecimalFormat df = new DecimalFormat("0");
    SpannableString spannableString;
    Drawable drawable;

    public SnRecyclerAdapter(Context context, int layoutId, List<SnBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, final SnBean bean, int position) {
        ImageView image = holder.getView(R.id.image);
        // Loads the first picture, so commodityInfo and its pictureUrl list must be present.
        Glide.with(mContext).load(bean.commodityInfo.pictureUrl.get(0).picUrl).into(image);
        // Four leading spaces: the span over index 0 to 1 turns the first space into the badge,
        // and the other three keep a gap before the name.
        spannableString = new SpannableString("    " + bean.commodityInfo.commodityName);
        drawable = mContext.getResources().getDrawable(R.mipmap.label_vip);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.getView(R.id.title_child)).setText(spannableString);

        holder.setText(R.id.tx2, bean.commodityInfo.commodityPrice);

        TextView tx2_2 = holder.getView(R.id.tx2_2);
        // OR keeps the paint's existing flags and adds the strike-through.
        tx2_2.getPaint().setFlags(tx2_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
        tx2_2.setText("¥" + bean.commodityInfo.commodityPrice);

        TextView tx3 = holder.getView(R.id.tx3);
        try {
            // df uses the pattern "0", so snPrice minus commodityPrice is rounded to a whole
            // number, e.g. 100 - 80 gives ¥20.
            tx3.setText("¥" + df.format(Float.valueOf(bean.commodityInfo.snPrice + "") - Float.valueOf(bean.commodityInfo.commodityPrice + "")).replace(".00", ""));
            // That figure is divided by the struck price, times 10, to one decimal: 20 / 80 * 10
            // gives 2.5折. If a parse fails, the catch leaves tx3 with whatever text was set and
            // its visibility unchanged.
            tx3.setText(String.format("%.1f", (Double.parseDouble(tx3.getText().toString().replace("¥", "")) / Double.parseDouble(tx2_2.getText().toString().replace("¥", ""))) * 10) + "折");
            tx3.setVisibility(View.GONE);//先隐藏折数
        } catch (Exception e) {
        }
        // A null commission shows as 0.
        holder.setText(R.id.tx4, "奖¥:" + (bean.commission == null ? "0" : bean.commission));
        holder.setText(R.id.tx5, "销量:" + bean.commodityInfo.monthSales);
        try {
            holder.setText(R.id.shop_name, bean.commodityInfo.supplierName);
        } catch (Exception e) {
        }
    }
}
