/*
 * Binds order line items (OrderDetailBean.OrderDetail2) into RecyclerView rows showing the product
 * image from a fixed base URL, name, joined SKU values, price and quantity. The body of convert
 * matches MyOrderListItemAdatper line for line, so layout ids and text formats for both lists are
 * kept in step by editing both.
 */
package com.lanlerex.app.adapterL;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanlerex.app.R;
import com.lanlerex.app.bean.OrderDetailBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyOrderDetalistLsitAdapter extends CommonAdapter<OrderDetailBean.OrderDetail2> {
    private LinearLayoutManager linearLayoutManager;

    public MyOrderDetalistLsitAdapter(Context context,

                                      int layoutId, List<OrderDetailBean.OrderDetail2> datas) {
        super(context, layoutId, datas);
        // Assigned after super returns. This copy is the one Glide uses in convert.
        this.context = context;
    }

    private Context context;

    @Override
    protected void convert(ViewHolder holder, OrderDetailBean.OrderDetail2
            getData, int position) {
        ImageView ivHead = holder.getView(R.id.img_shop);
        Glide.with(context).load("https://api.shop.example/" + getData.img).into(ivHead);

        holder.setText(R.id.txt_name,
                getData.goods_name);


        // Joins each SKU value with commas in order, so values "Red" and "XL" give "Red,XL". A
        // null or empty sku_arr leaves an empty string, which still clears text left on a recycled
        // row.
        String sku = "";
        if (getData.sku_arr != null && getData.sku_arr.size() != 0) {
            for (int i = 0; i < getData.sku_arr.size(); i++) {
                if (i == 0) {
                    sku = getData.sku_arr.get(i).value;
                } else {
                    sku = sku + "," + getData.sku_arr.get(i).value;
                }
            }
        }
        holder.setText(R.id.mTvStr, sku);
        // Price and quantity are concatenated unformatted, so a price of 12.5 shows as ￥12.5.
        holder.setText(R.id.txt_old_price,
                "￥" + getData.price);
        holder.setText(R.id.txt_num,
                "x" + getData.num);

    }

    private List<String> datList =new ArrayList<>();

}
