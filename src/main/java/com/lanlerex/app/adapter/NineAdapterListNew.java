package com.lanlerex.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlerex.app.bean.HaoDanBean;

import java.util.List;

// TODO skeleton: filled by its issue
public class NineAdapterListNew extends BaseQuickAdapter<HaoDanBean, BaseViewHolder> {

    public NineAdapterListNew(int layoutResId, List<HaoDanBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HaoDanBean item) {
    }
}
