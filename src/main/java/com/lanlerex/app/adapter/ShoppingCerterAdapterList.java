/*
 * Shows goods as tiles with name, price after ￥ and a sold count, and opens GoodsDetailsActivity
 * for the tapped item. The goods_id string goes in a Bundle under the key "goods_id", so the
 * detail screen must read it with that same key.
 */
package com.lanlerex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanlerex.app.R;
import com.lanlerex.app.activitys.GoodsDetailsActivity;
import com.lanlerex.app.bean.ShoppingCarterListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShoppingCerterAdapterList extends CommonAdapter<ShoppingCarterListBean.ListBean> {
    private Context context;

    public ShoppingCerterAdapterList(Context context, int layoutId, List<ShoppingCarterListBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(final ViewHolder holder, final ShoppingCarterListBean.ListBean item, int position) {
        holder.setText(R.id.title_child, item.getGoods_name() );
        holder.setText(R.id.tx2, "￥" + item.getPrice() );
        // The sales volume sits between 已售 and 件, e.g. 120 gives 已售120件.
        holder.setText(R.id.tx5, "已售" + item.getSales_volume() + "件");
        ImageView image=holder.getView(R.id.image);
        // The image path is appended to a fixed base URL, the same prefix the cart rows use.
        Glide.with(mContext).load("https://api.shop.example/" + item.getImg()).into(image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", item.getGoods_id());
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
