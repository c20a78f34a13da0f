/*
 * Binds each JhsListbean in a group-buy list to a row showing the image, title, group size, group
 * price, struck-through original price, reward and sold count. Tapping a row opens
 * PromotionDetailsActivity with the item id passed under "num_iid".
 */
package com.lanlerex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.PromotionDetailsActivity;
import com.lanlerex.app.bean.JhsListbean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 *   拼团商品列表
 */
public class JhsListAdapter extends CommonAdapter<JhsListbean> {
    /**
     * Two decimals, e.g. 12 becomes "12.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    public JhsListAdapter(Context mContext, int layout, List<JhsListbean> mDatas) {
        super(mContext, layout, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, final JhsListbean item, int position) {
        ImageView image= holder.getView(R.id.image);
        Glide.with(mContext)
                .load(item.getPict_url())
                .into(image);
        TextView tx_title_child=holder.getView(R.id.title_child);
        tx_title_child.setText(item.getTitle());

        holder.setText(R.id.tx2,item.getJdd_num()+"人拼团");

        TextView tx2_2=holder.getView(R.id.tx2_2);
        // Shown as returned by the bean, without the two-decimal format used below.
        tx2_2.setText( "¥:"+ item.getJdd_price());

        TextView tx3=holder.getView(R.id.tx3);
        tx3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // orig_price goes through Float.valueOf, so it must be numeric; e.g. 12 prints as
        // "原价:12.00元".
        tx3.setText( "原价:"+ df.format(Float.valueOf(item.getOrig_price())) +"元");

        // A null commission counts as "0" and shows "奖:0.00元"; any other value must parse as a
        // float.
        holder.setText(R.id.tx4,"奖:"+df.format(Float.valueOf(item.getCommission()==null?"0":item.getCommission()))+"元");
        holder.setText(R.id.tx5,"已售:"+ item.getSell_num());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is the final parameter, so each row's listener opens its own bean's item
                // id.
                Bundle bundle = new Bundle();
                bundle.putString("num_iid", item.getItem_id());
                Intent in = new Intent(mContext, PromotionDetailsActivity.class);
                in.putExtras(bundle);
                mContext.startActivity(in);
            }
        });
    }
}
