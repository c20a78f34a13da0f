/*
 * Binds ShopMallGoodsBean items with BaseMultiItemQuickAdapter, which picks a row layout from each
 * item's type: WEB maps to home_shop_list_item_line and LIST to home_shop_list_item. One convert
 * fills both layouts the same way with image, name, sales count and price. Both layouts are
 * therefore expected to contain the image, title_child, tx5 and tx2 views.
 */
package com.lanlerex.app.adapterL;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlerex.app.R;
import com.lanlerex.app.bean.ShopMallGoodsBean;

import java.util.List;

public class MultipleItemSCOrAdapter extends BaseMultiItemQuickAdapter<ShopMallGoodsBean, BaseViewHolder> {
    public static final int WEB = 1;
    public static final int LIST = 2;
    private Context mContext;

    /**
     * data is a raw List. The base class reads each item's type to choose one of the two
     * registered layouts.
     */
    public MultipleItemSCOrAdapter(List data, Context context) {
        super(data);
        mContext = context;
        addItemType(WEB, R.layout.home_shop_list_item_line);
        addItemType(LIST, R.layout.home_shop_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMallGoodsBean item) {
        ImageView ivHead = helper.getView(R.id.image);
        Glide.with(mContext).load("https://api.shop.example/" + item.img).into(ivHead);

        TextView textView = helper.getView(R.id.title_child);
        textView.setText(item.goods_name);

        helper.setText(R.id.tx5, "已售 " + item.sales_volume);

        TextView tex2 = helper.getView(R.id.tx2);
        tex2.setText("¥" + item.price);
    }
}
