/*
 * Binds each SetBean to one icon cell, with its name as text and its icon path, appended to a
 * fixed base address, loaded by Glide.
 */
package com.lanlerex.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanlerex.app.R;
import com.lanlerex.app.bean.SetBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 首页图标：图标 + 名称，点击由调用方处理
 */
public class HomeIconAdapter extends CommonAdapter<SetBean> {

    public HomeIconAdapter(Context context, int layoutId, List<SetBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SetBean item, int position) {
        holder.setText(R.id.txt_name, item.name);
        // item.icon must be a path relative to the base address, since it is simply appended to
        // it.
        Glide.with(mContext).load("https://api.shop.example/" + item.icon).into((ImageView) holder.getView(R.id.img_icon));
    }
}
