package com.lanlerex.app.adapter;

import android.content.Context;
import android.view.View;

import com.lanlerex.app.bean.TaobaoGuestBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

// TODO skeleton: filled by its issue
public class ShopCollectionAdapter extends CommonAdapter<TaobaoGuestBean.TaobaoGuesChildtBean> {

    public ShopCollectionAdapter(Context context, int layoutId, List<TaobaoGuestBean.TaobaoGuesChildtBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TaobaoGuestBean.TaobaoGuesChildtBean item, int position) {
    }

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int pos);
    }
}
