/*
 * Binds a list of strings to rows that show nothing from their item. Each row only gets a click
 * handler that opens ShopDetailsActivity, so the list size alone decides how many identical
 * entries appear.
 */
package com.lanlerex.app.adapterL;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanlerex.app.activitys.ShopDetailsActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BusinessAllianceAdapterList extends CommonAdapter<String> {
    private Context context;

    public BusinessAllianceAdapterList(Context context,

                          int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, String getHotData, int position) {
        // The item value and position go unused. Every row launches the same screen with a plain
        // Intent that carries no extras.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ShopDetailsActivity.class));
            }
        });
    }
}
