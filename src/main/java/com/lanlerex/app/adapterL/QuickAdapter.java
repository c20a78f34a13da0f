/*
 * A generic BaseQuickAdapter whose convert does nothing, so each row shows its inflated layout
 * unchanged unless a subclass overrides convert.
 */
package com.lanlerex.app.adapterL;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 包装
 */
public class QuickAdapter<T>  extends BaseQuickAdapter<T,BaseViewHolder> {
int wight=-1;
    public QuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    public QuickAdapter(int layoutResId, List list) {
        super(layoutResId,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, T tt) {

    }


}
