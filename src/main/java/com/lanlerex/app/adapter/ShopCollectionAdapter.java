/*
 * Binds saved Taobao goods into RecyclerView rows through the zhy CommonAdapter and passes taps on
 * each row's delete icon to one registered listener. convert loads the picture with Glide, sets
 * the title and a coupon-adjusted price, and stores the row position in the delete icon's tag. The
 * click handler reads that tag back, and the listener, set through setOnDeleteClickListener, may
 * be absent.
 */
package com.lanlerex.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanlerex.app.R;
import com.lanlerex.app.bean.TaobaoGuestBean;
import com.lanlerex.app.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 淘宝收藏列表adapter，带删除
 */
public class ShopCollectionAdapter extends CommonAdapter<TaobaoGuestBean.TaobaoGuesChildtBean> {

    /**
     * Null until setOnDeleteClickListener is called; taps made before then are dropped.
     */
    private OnDeleteClickLister mDeleteClickListener;

    public ShopCollectionAdapter(Context context, int layoutId, List<TaobaoGuestBean.TaobaoGuesChildtBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TaobaoGuestBean.TaobaoGuesChildtBean item, int position) {
        Glide.with(mContext).load(item.getPict_url()).into((ImageView) holder.getView(R.id.image));
        holder.setText(R.id.title_child, item.getTitle());
        // Final price minus coupon, shown with two decimals: if StringUtils.doStringToDouble reads
        // "19.9" and "5" as 19.9 and 5, the row shows "¥14.90".
        holder.setText(R.id.tx2, "¥" + String.format("%.2f", StringUtils.doStringToDouble(item.getZk_final_price())
                - StringUtils.doStringToDouble(item.getCoupon_amount())));
        // Rewritten on every bind, so a reused view reports the position it was last bound to, not
        // the one it was created for.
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
        void onDeleteClick(View v, int pos);
    }
}
