package com.lanlerex.app.adapter;

import android.content.Context;
import android.view.View;

import com.lanlerex.app.bean.VIPBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

// TODO skeleton: filled by its issue
public class VipCollectionAdapter extends CommonAdapter<VIPBean> {

    public VipCollectionAdapter(Context context, int layoutId, List<VIPBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, VIPBean item, int position) {
    }

    public void setOnDeleteClickListener(PddCollectionAdapter.OnDeleteClickLister listener) {
    }
}
