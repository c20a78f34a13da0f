package com.lanlerex.app.adapter;

import android.content.Context;
import android.view.View;

import com.lanlerex.app.bean.PDDBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

// TODO skeleton: filled by its issue
public class PddFooterAdapter extends CommonAdapter<PDDBean> {

    public PddFooterAdapter(Context context, int layoutId, List<PDDBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PDDBean item, int position) {
    }

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int pos);
    }
}
