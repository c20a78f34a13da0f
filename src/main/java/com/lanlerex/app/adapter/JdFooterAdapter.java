/*
 * Binds each GoodsRespBean in a JD goods list to a row with the image, the JD-labelled title, the
 * coupon price and the estimated reward, plus a delete control. The reward is derived from the
 * text placed in tx2, so the price must be set first. The del_item view is hidden either by
 * clicking it directly or after a delete click has been reported to the listener. If no listener
 * has been set, a delete click does nothing, and del_item stays visible.
 */
package com.lanlerex.app.adapter;

import android.content.Context;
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
 * 京东商品列表adapter，带删除
 */
public class JdFooterAdapter extends CommonAdapter<GoodsRespBean> {

    /**
     * Reassigned on every bind, so it only ever holds the label of the row bound last.
     */
    private Drawable drawable;
    private SpannableString spannableString;
    /**
     * Two-decimal format used both for the shown price and for the rounding of the reward factors.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private JdFooterAdapter.OnDeleteClickLister mDeleteClickListener;

    public JdFooterAdapter(Context mContext, int layout, List<GoodsRespBean> mDatas) {
        super(mContext, layout, mDatas);
    }

    /**
     * Parameters are final so the click listeners below can reach them.
     */
    @Override
    protected void convert(final ViewHolder holder, final GoodsRespBean goodsResp, final int position) {
        ImageView image = holder.getView(R.id.image);
        // With no image info or an empty image list, Glide still loads into the view, replacing
        // any earlier request on the recycled ImageView.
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
        // The label span replaces the first of the three leading spaces, leaving two spaces before
        // the title.
        spannableString = new SpannableString("   " + title);
        drawable = mContext.getResources().getDrawable(R.mipmap.label_jd);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalImageSpan span = new VerticalImageSpan(drawable);
        spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tx_title_child = holder.getView(R.id.title_child);
        tx_title_child.setText(spannableString);

        //使用优惠券后的价格
        TextView tx_price2 = holder.getView(R.id.tx2);
        try {
            // Any missing priceInfo, couponInfo or coupon, or an empty coupon list, falls back to
            // the undiscounted price, 0.00 without priceInfo. Example: 59.9 - 10 gives "49.90".
            tx_price2.setText(df.format(goodsResp.priceInfo.price - goodsResp.couponInfo.couponList.get(0).discount));
        } catch (Exception e) {
            tx_price2.setText(df.format(goodsResp.priceInfo != null ? goodsResp.priceInfo.price : 0));
        }
        //预估收益
        if(goodsResp.commissionInfo==null){
            holder.setText(R.id.tx4,"奖¥0");
        }else{
            // Price text × rounded commission share × rounded stored rate, e.g. 49.90 × 0.20 ×
            // 0.80 = 7.984, shown as "奖¥7.98"; a missing "rate" setting makes it 0.
            holder.setText(R.id.tx4, "奖¥" + df.format(
                    Double.valueOf(tx_price2.getText().toString().replace("¥", "")) *
                            Double.valueOf(df.format(goodsResp.commissionInfo.commissionShare / 100d)) *
                            Double.parseDouble(df.format(SPUtils.getIntData(mContext,"rate",0) / 100f))));
        }
        holder.getView(R.id.iv_delect).setTag(position);
        // Captured by both listeners so either click can hide this row's del_item.
        final View del_item = holder.getView(R.id.del_item);
        holder.getView(R.id.iv_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(view, (int) view.getTag());
                    // Hidden only after the listener has been told, so the row stays as is when no
                    // listener is set.
                    del_item.setVisibility(View.GONE);
                }
            }
        });
        // A direct click on del_item hides it without reporting a deletion.
        del_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                del_item.setVisibility(View.GONE);
            }
        });
    }



    /**
     * Replaces any earlier listener; with null, delete clicks report nothing and leave del_item
     * visible.
     */
    public void setOnDeleteClickListener(OnDeleteClickLister mDeleteClickListener) {
        this.mDeleteClickListener = mDeleteClickListener;
    }

    /**
     * 删除按钮的点击回调
     */

    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int position);
    }
}
