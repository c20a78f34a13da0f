/*
 * Fills one RecyclerView row per ShopCarBean in a purchase list with an image, name, quantity,
 * price and a struck-through old-price view. The image is loaded with Glide from a fixed base URL
 * plus the bean's image path. Each row also builds a nested, wrapping flexbox list of SKU tags
 * from the bean's sku_arr and hands it to a freshly created SkuAdapter.
 */
package com.lanlerex.app.adapterL;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lanlerex.app.R;
import com.lanlerex.app.adapter.SkuAdapter;
import com.lanlerex.app.bean.GoodsDetailBean;
import com.lanlerex.app.bean.ShopCarBean;
import com.lanlerex.app.bean.SkuBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BuyGoodsAdapter extends CommonAdapter<ShopCarBean> {
    public BuyGoodsAdapter(Context context, int layoutId, List<ShopCarBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ShopCarBean getData, int position) {
        ImageView ivHead = holder.getView(R.id.img_shop);
        // getImg() is appended to the base URL as a relative path. Glide's into() replaces any
        // earlier request on a recycled ImageView.
        Glide.with(mContext).load("https://api.shop.example/" + getData.getImg()).into(ivHead);

        holder.setText(R.id.txt_name, getData.getGoods_name());

        holder.setText(R.id.txt_num, "X" + getData.getGoods_num());

        holder.setText(R.id.txt_price, "¥" + getData.getPrice());

        TextView textView = holder.getView(R.id.txt_old_price);
        //中划线
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        RecyclerView recyclerView = holder.getView(R.id.sku_recy);


        // The constructor already takes ROW and WRAP, so the two setters below repeat the same
        // values.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        recyclerView.setLayoutManager(flexboxLayoutManager);

        List<SkuBean> skuArr = new ArrayList<>();
        // Each sku_arr element is cast to GoodsDetailBean.SkuArr, and an element of another type
        // throws ClassCastException. Only its attribute_name is copied into SkuBean.value, with id
        // 0 and an empty name, so two entries give two tags.
        if (getData.getSku_arr() != null && getData.getSku_arr().size() != 0) {
            for (int i = 0; i < getData.getSku_arr().size(); i++) {
                SkuBean skuBean = new SkuBean();
                skuBean.attribute_id = 0;
                skuBean.attribute_name = "";
                skuBean.value = ((GoodsDetailBean.SkuArr) getData.getSku_arr().get(i)).attribute_name;
                skuArr.add(skuBean);
            }
        }


        // A new adapter and layout manager are created on every bind, so a recycled row never
        // keeps the previous item's tags. A null or empty sku_arr gives an empty tag list.
        SkuAdapter mSkuAdapter = new SkuAdapter(mContext, R.layout.item_sku2, skuArr);
        recyclerView.setAdapter(mSkuAdapter);
        mSkuAdapter.notifyDataSetChanged();


    }
}
