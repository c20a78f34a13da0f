/*
 * Binds saved VIP goods rows through the zhy CommonAdapter, showing only the goods name. Taps on a
 * row's delete icon go to a listener typed with PddCollectionAdapter's OnDeleteClickLister
 * interface. The position travels in the icon's tag, as in the other collection lists.
 */
package com.lanlerex.app.adapter;

import android.content.Context;
import android.view.View;

import com.lanlerex.app.R;
import com.lanlerex.app.bean.VIPBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 唯品会收藏列表adapter，带删除
 */
public class VipCollectionAdapter extends CommonAdapter<VIPBean> {

    /**
     * Declared with PddCollectionAdapter's interface, so callers must register that type; null
     * until set, and taps before then do nothing.
     */
    private PddCollectionAdapter.OnDeleteClickLister mDeleteClickListener;

    public VipCollectionAdapter(Context context, int layoutId, List<VIPBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, VIPBean item, int position) {
        holder.setText(R.id.title_child, item.getGoodsName());
        // Reset on each bind, so a reused row reports its current position.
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

    public void setOnDeleteClickListener(PddCollectionAdapter.OnDeleteClickLister listener) {
        this.mDeleteClickListener = listener;
    }
}
