/*
 * Feeds a GridView of chosen image paths or URLs, loading each with Glide. When fewer than MAX
 * images are chosen, one extra cell past the list shows the add view. The list is held by
 * reference, so changes the caller makes to it appear once the grid is refreshed.
 */
package com.lanlerex.app.adapterL;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanlerex.app.R;

import java.util.List;

/**
 * 退款凭证图片格子：已选图片，不足 5 张时最后多一个“添加”格。
 */
public class GridViewAdapter extends BaseAdapter {
    /**
     * Cap on chosen images; once the list reaches it, the add cell disappears.
     */
    private static final int MAX = 5;
    private Context context;
    private List<String> list;

    public GridViewAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // 3 images give 4 cells, the last being the add cell; 5 images give exactly 5 cells.
        return list.size() < MAX ? list.size() + 1 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no data, so its item is null.
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no view to reuse; otherwise the old cell is refilled below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_view_adapter_item, parent, false);
        }
        ImageView ivImg = convertView.findViewById(R.id.iv_img);
        View tvAdd = convertView.findViewById(R.id.tv_add);
        if (position < list.size()) {
            tvAdd.setVisibility(View.GONE);
            Glide.with(context).load(list.get(position)).into(ivImg);
        } else {
            tvAdd.setVisibility(View.VISIBLE);
            // Clears a picture a reused cell may still hold, so the add cell shows no image.
            ivImg.setImageDrawable(null);
        }
        return convertView;
    }
}
