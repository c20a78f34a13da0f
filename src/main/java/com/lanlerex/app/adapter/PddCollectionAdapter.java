/*
 * Binds a saved goods row with its name, sale price and commission, and reports taps on its delete
 * icon to a listener the caller sets, which owns removing the item. The icon's tag carries the row
 * position, so the click handler knows which row was tapped.
 */
package com.lanlerex.app.adapter;

import android.content.Context;
import android.view.View;

import com.lanlerex.app.R;
import com.lanlerex.app.bean.PDDBean;
import com.lanlerex.app.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 拼多多收藏列表adapter，带删除；价格以分计
 */
public class PddCollectionAdapter extends CommonAdapter<PDDBean> {

    /**
     * Null until setOnDeleteClickListener is called, and taps are ignored while it is null.
     */
    private OnDeleteClickLister mDeleteClickListener;

    public PddCollectionAdapter(Context context, int layoutId, List<PDDBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PDDBean item, int position) {
        holder.setText(R.id.title_child, item.getGoods_name());
        // Both amounts are in cents: group price 1990 less coupon 500 gives ¥14.90, and commission
        // 120 gives 奖¥1.20; String.format uses the default locale's decimal mark.
        holder.setText(R.id.tx2, "¥" + String.format("%.2f", (StringUtils.doStringToDouble(item.getMin_group_price())
                - StringUtils.doStringToDouble(item.getCoupon_discount())) / 100d) + "  奖¥" + String.format("%.2f", StringUtils.doStringToDouble(item.getCommission()) / 100d));
        // The tag holds the position from the latest bind, and the listener receives that value.
        holder.getView(R.id.iv_delect).setTag(position);
        holder.getView(R.id.iv_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
                }
            }
        });
    }

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        this.mDeleteClickListener = listener;
    }

    public interface OnDeleteClickLister {
        /**
         * pos is the position read from the icon's tag.
         */
        void onDeleteClick(View v, int pos);
    }
}
