package com.lanlerex.app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlerex.app.bean.GoodsRespBean;

import java.util.List;

// TODO skeleton: filled by its issue
public class JDAdapterListOther extends BaseQuickAdapter<GoodsRespBean, BaseViewHolder> {

    public JDAdapterListOther(Context context, int layoutResId, List<GoodsRespBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsRespBean item) {
    }
}
