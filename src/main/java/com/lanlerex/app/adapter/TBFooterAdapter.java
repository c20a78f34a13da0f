/*
 * Binds TaobaoGuestBean child items as rows with a shop-type badge, price after coupon and reward,
 * plus a delete overlay. The price is zk_final_price minus coupon_amount to two decimals, e.g.
 * 39.90 - 10 gives 29.90. The delete icon carries the row position as its tag. A click hands that
 * position to the listener set through setOnDeleteClickListener, which does the removal, and then
 * hides the overlay.
 */
package com.lanlerex.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlerex.app.R;
import com.lanlerex.app.bean.TaobaoGuestBean;
import com.lanlerex.app.utils.StringUtils;
import com.lanlerex.app.utils.VerticalImageSpan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TBFooterAdapter extends CommonAdapter<TaobaoGuestBean.TaobaoGuesChildtBean> {
    Drawable drawable;
    SpannableString spannableString;

    public TBFooterAdapter(Context context, int layoutId, List<TaobaoGuestBean.TaobaoGuesChildtBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, final TaobaoGuestBean.TaobaoGuesChildtBean bean, final int position) {
        ImageView image = holder.getView(R.id.image);
        Glide.with(mContext).load(bean.getPict_url()).into(image);
        spannableString = new SpannableString("    " + bean.getTitle());
        // User type "1" gets the label_tm badge; anything else, null included, gets label_tb.
        if ("1".equals(bean.getUser_type())) {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tm);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tb);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((TextView)holder.getView(R.id.title_child)).setText(spannableString);
        ((TextView) holder.getView(R.id.tx2)).setText(String.format("%.2f", StringUtils.doStringToDouble(bean.getZk_final_price()) - StringUtils.doStringToDouble(bean.getCoupon_amount())));
        // Double.valueOf throws on a null or non-numeric commission. The value shows to two
        // decimals after 奖¥.
        holder.setText(R.id.tx4, "奖¥" + String.format("%.2f", Double.valueOf(bean.getCommission())));
        // The position as of the last bind, read back in the click handler below.
        holder.getView(R.id.iv_delect).setTag(position);
        final View del_item = holder.getView(R.id.del_item);
        holder.getView(R.id.iv_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a click does nothing and the overlay stays.
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
                    del_item.setVisibility(View.GONE);
                }
            }
        });
        // Tapping the overlay itself dismisses it without deleting anything.
        del_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                del_item.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Read at click time, so it can be set after rows are bound.
     */
    private OnDeleteClickLister mDeleteClickListener;

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickLister onDeleteClickListener) {
        this.mDeleteClickListener = onDeleteClickListener;
    }
}
