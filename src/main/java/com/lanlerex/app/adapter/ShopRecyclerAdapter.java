package com.lanlerex.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlerex.app.bean.TaobaoGuestBean;

import java.util.List;

// TODO skeleton: filled by its issue
public class ShopRecyclerAdapter extends BaseQuickAdapter<TaobaoGuestBean.TaobaoGuesChildtBean, BaseViewHolder> {

    public ShopRecyclerAdapter(int layoutResId, List<TaobaoGuestBean.TaobaoGuesChildtBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaobaoGuestBean.TaobaoGuesChildtBean item) {
    }
}
