/*
 * Binds VIP browsing-history rows through the zhy CommonAdapter, showing the goods name and a
 * delete icon. A tap reports the row's position from the icon's tag to the registered listener,
 * then hides the row's del_item view. Nothing happens on a tap until setOnDeleteClickListener has
 * been called.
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
 * 唯品会足迹列表adapter，带删除
 */
public class VipFooterAdapter extends CommonAdapter<VIPBean> {

    private OnDeleteClickLister mDeleteClickListener;

    public VipFooterAdapter(Context context, int layoutId, List<VIPBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, VIPBean item, int position) {
        holder.setText(R.id.title_child, item.getGoodsName());
        // Held final so the click handler, which runs after convert returns, can still reach this
        // row's view.
        final View del_item = holder.getView(R.id.del_item);
        holder.getView(R.id.iv_delect).setTag(position);
        holder.getView(R.id.iv_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
                    // Runs only when a listener exists, right after it has been told, so the row
                    // is not hidden on a tap that nobody handles.
                    del_item.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        this.mDeleteClickListener = listener;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int position);
    }
}
