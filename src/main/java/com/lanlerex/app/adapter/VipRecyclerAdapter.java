package com.lanlerex.app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlerex.app.bean.VIPBean;

import java.util.List;

// TODO skeleton: filled by its issue
public class VipRecyclerAdapter extends BaseQuickAdapter<VIPBean, BaseViewHolder> {

    public VipRecyclerAdapter(Context context, int layoutResId, List<VIPBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VIPBean item) {
    }
}
