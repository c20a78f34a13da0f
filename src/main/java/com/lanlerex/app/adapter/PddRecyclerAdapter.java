package com.lanlerex.app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlerex.app.bean.PDDBean;

import java.util.List;

// TODO skeleton: filled by its issue
public class PddRecyclerAdapter extends BaseQuickAdapter<PDDBean, BaseViewHolder> {

    public PddRecyclerAdapter(Context context, int layoutResId, List<PDDBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PDDBean item) {
    }
}
