/*
 * Binds each GoodsRespBean in the JD favorites list to one row, filling in the image, the title
 * with a JD label, the struck-through price, the coupon price, the coupon amount, the estimated
 * reward and the 30-day sales. The reward is computed from the text already placed in tx2, so the
 * coupon price must be set before tx4. A click on the delete icon only reports the row position to
 * the listener given to setOnDeleteClickListener. The adapter itself removes nothing from its
 * data.
 */
package com.lanlerex.app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlerex.app.R;
import com.lanlerex.app.bean.GoodsRespBean;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.utils.CheckUtils;
import com.lanlerex.app.utils.VerticalImageSpan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 京东收藏列表adapter
 */
public class JdCollectionAdapter extends CommonAdapter<GoodsRespBean> {

    /**
     * Overwritten on every convert call, so this holds only the drawable of the row bound last.
     */
    private Drawable drawable;
    private SpannableString spannableString;
    /**
     * Always two decimals, e.g. 5 becomes "5.00"; it is used both for display and for the
     * intermediate rounding in the reward.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Stays null until setOnDeleteClickListener is called; delete clicks are ignored while it is
     * null.
     */
    private JdCollectionAdapter.OnDeleteClickLister mDeleteClickListener;

    public JdCollectionAdapter(Context mContext, int layout, List<GoodsRespBean> mDatas) {
        super(mContext, layout, mDatas);
    }

    /**
     * Runs for each bind, including recycled rows, so every view below is set on every branch to
     * overwrite the previous item's values.
     */
    @Override
    protected void convert(ViewHolder holder, final GoodsRespBean goodsResp, int position) {
        ImageView image = holder.getView(R.id.image);
        // Both branches go through Glide, so any earlier request on this recycled ImageView is
        // replaced; only the first image of the list is ever shown.
        if (CheckUtils.isEmpty(goodsResp.imageInfo)
                || CheckUtils.isEmpty(goodsResp.imageInfo.imageList)) {
            Glide.with(mContext)
                    .load("")
                    .into(image);
        } else {
            Glide.with(mContext)
                    .load(goodsResp.imageInfo.imageList.get(0).url)
                    .into(image);
        }
        String title = goodsResp.skuName;
        // The label span covers only index 0, so the first of the three spaces is drawn as the
        // label and the other two separate it from the title; a null skuName shows as "null".
        spannableString = new SpannableString("   " + title);
        drawable = mContext.getResources().getDrawable(R.mipmap.label_jd);
        // An ImageSpan draws its drawable at its bounds, so without explicit bounds the label
        // would have no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalImageSpan span = new VerticalImageSpan(drawable);
        spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tx_title_child = holder.getView(R.id.title_child);
        tx_title_child.setText(spannableString);

        //未使用优惠券的价格
        TextView tx_price = holder.getView(R.id.tx2_2);
        tx_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Shown unformatted, unlike tx2, and "¥0" when priceInfo is missing.
        tx_price.setText("¥" + (goodsResp.priceInfo != null ? goodsResp.priceInfo.price : 0));

        //使用优惠券后的价格
        TextView tx_price2 = holder.getView(R.id.tx2);
        try {
            // Only the first coupon counts; a missing couponInfo, coupon list or priceInfo, or an
            // empty list, throws and falls to the undiscounted price.
            tx_price2.setText(df.format(goodsResp.priceInfo.price - goodsResp.couponInfo.couponList.get(0).discount));
        } catch (Exception e) {
            tx_price2.setText(df.format(goodsResp.priceInfo != null ? goodsResp.priceInfo.price : 0));
        }

        //优惠券面额
        TextView tx_coupon = holder.getView(R.id.tx3);
        // Uses the same first coupon as tx2, so the two prices differ by exactly this amount.
        if (!CheckUtils.isEmpty(goodsResp.couponInfo) && !CheckUtils.isEmpty(goodsResp.couponInfo.couponList))
            tx_coupon.setText("¥" + goodsResp.couponInfo.couponList.get(0).discount);
        else {
            tx_coupon.setText("¥" + 0);
        }

        //预估收益
        if(goodsResp.commissionInfo==null){
            holder.setText(R.id.tx4,"奖¥0");
        }else{
        // Discounted price × commission share rounded to two decimals × stored rate rounded to two
        // decimals; e.g. 49.90 × 0.20 × 0.80 = 7.984, shown as "奖¥7.98". Without a saved "rate"
        // the factor is 0, giving "奖¥0.00".
        holder.setText(R.id.tx4, "奖¥" + df.format(
                Double.valueOf(tx_price2.getText().toString().replace("¥", "")) *
                        Double.valueOf(df.format(goodsResp.commissionInfo.commissionShare / 100d)) *
                        Double.parseDouble(df.format(SPUtils.getIntData(mContext,"rate",0) / 100f))));
        }

        //销量
        if (goodsResp.inOrderCount30Days < 10000) {
            holder.setText(R.id.tx5, "销量" + goodsResp.inOrderCount30Days);
        } else {
            // Counts of 10000 and more are shown in units of 10000, e.g. 25000 becomes "销量2.50万".
            holder.setText(R.id.tx5, "销量" + df.format(goodsResp.inOrderCount30Days / 10000f) + "万");
        }
        // The click reads the position from the tag, so the reported position is the one from this
        // view's latest bind.
        holder.getView(R.id.iv_delect).setTag(position);
        holder.getView(R.id.iv_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(view, (int) view.getTag());
                }
            }
        });
    }

    /**
     * Replaces any listener set before; null disables the callback.
     */
    public void setOnDeleteClickListener(OnDeleteClickLister mDeleteClickListener) {
        this.mDeleteClickListener = mDeleteClickListener;
    }

    /**
     * 删除按钮的点击回调
     */

    public interface OnDeleteClickLister {
        /**
         * position is the adapter position the row had when it was last bound.
         */
        void onDeleteClick(View v, int position);
    }
}
