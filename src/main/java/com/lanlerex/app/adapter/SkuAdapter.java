/*
 * Shows each SkuBean's value as one text chip. attribute_id and attribute_name are never read, so
 * callers such as the cart rows can leave them empty.
 */
package com.lanlerex.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lanlerex.app.R;
import com.lanlerex.app.bean.SkuBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SkuAdapter extends CommonAdapter<SkuBean> {
    public SkuAdapter(Context context, int layoutId, List<SkuBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, final SkuBean skuBean, int position) {
        final TextView textView = holder.getView(R.id.text);
        textView.setText(skuBean.value);
    }
}
