/*
 * A CommonAdapter over strings whose convert does nothing, so each row shows its layout unchanged;
 * the stored context is not read by the shown code.
 */
package com.lanlerex.app.adapterL;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 商品详情适配器
 */

public class ShopDetailsAdapterList extends CommonAdapter<String> {
    private Context context;

    public ShopDetailsAdapterList(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        this.context=context;
    }

    @Override
    protected void convert(ViewHolder holder, String str, int position) {

    }
}
