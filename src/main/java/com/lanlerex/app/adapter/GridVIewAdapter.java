/*
 * Fills each grid cell with an image that Glide loads from the item string; type 1 also sets each
 * cell's height to half the screen width.
 */
package com.lanlerex.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanlerex.app.R;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * 社区图片格子：type 0 为小图，type 1 为单列大图
 */
public class GridVIewAdapter extends CommonAdapter<String> {

    private int type;

    public GridVIewAdapter(Context context, int layoutId, List<String> datas, int type) {
        super(context, layoutId, datas);
        this.type = type;
    }

    @Override
    protected void convert(ViewHolder viewHolder, String item, int position) {
        ImageView image = viewHolder.getView(R.id.img);
        if (type == 1) {
            // Changes the existing layout params in place: on a 1080-pixel-wide screen each image
            // is 540 pixels tall, and type 0 keeps the layout's height.
            image.getLayoutParams().height = mContext.getResources().getDisplayMetrics().widthPixels / 2;
        }
        Glide.with(mContext).load(item).into(image);
    }
}
