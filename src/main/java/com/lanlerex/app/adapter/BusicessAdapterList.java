/*
 * Binds merchant records to list rows, showing name, phone, address, distance and a logo. The logo
 * is loaded from the server host joined with the record's logo path. Tapping a row opens
 * ShopDetailsActivity with the merchant id as the string extra "mer_id".
 */
package com.lanlerex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lanlerex.app.R;
import com.lanlerex.app.activitys.ShopDetailsActivity;
import com.lanlerex.app.bean.BusicessBean;
import com.lanlerex.app.utils.RoundImageView2;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BusicessAdapterList extends CommonAdapter<BusicessBean> {

    /**
     * Kept for Glide loads and for starting the detail screen from click listeners.
     */
    public Context contexts;


    public BusicessAdapterList(Context context, int layoutId, List<BusicessBean> datas) {

        super(context, layoutId, datas);
        contexts = context;
    }

    @Override
    protected void convert(ViewHolder holder, final BusicessBean item, int position) {
        holder.setText(R.id.title_child, item.getMer_name());
        holder.setText(R.id.shop_name, item.getMer_phone());
        holder.setText(R.id.mTvAddress, item.getMer_address());
        // Concatenating with "" turns whatever getDistance returns into display text.
        holder.setText(R.id.mTvJuLi, item.getDistance() + "");
        final RoundImageView2 imageView = holder.getView(R.id.image);
        // The host already ends in "/", so getMer_logo is appended as a path relative to it.
        Glide.with(contexts).load("https://api.shop.example/" + item.getMer_logo()).into(imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(contexts, ShopDetailsActivity.class);
                // The id is converted to a String, so the receiving screen must read "mer_id" as a
                // string extra.
                intent.putExtra("mer_id",item.getId()+"");
                contexts.startActivity(intent);
            }
        });

    }


}
