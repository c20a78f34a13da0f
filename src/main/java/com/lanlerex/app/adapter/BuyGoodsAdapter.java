/*
 * Binds ordered or cart entries: image from the server host, name, quantity shown as "X" plus the
 * count, price, and a struck-through old-price view. A nested RecyclerView under a wrapping
 * flexbox manager lists the selected option values through SkuAdapter. Every bind builds a new
 * layout manager, SKU list and adapter for the row.
 */
package com.lanlerex.app.adapter;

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
import com.lanlerex.app.bean.BuyCarBean;
import com.lanlerex.app.bean.SkuBean;
import com.lanlerex.app.utils.CheckUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BuyGoodsAdapter extends CommonAdapter<BuyCarBean> {


    public BuyGoodsAdapter(Context context, int layoutId, List<BuyCarBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BuyCarBean item, int position) {
        ImageView img = holder.getView(R.id.img_shop);
        Glide.with(mContext).load("https://api.shop.example/" + item.getImg()).into(img);
        holder.setText(R.id.txt_name, item.getGoods_name());
        holder.setText(R.id.txt_num, "X" + item.getNum());
        holder.setText(R.id.txt_price, "¥" + item.getPrice());
        TextView txt = holder.getView(R.id.txt_old_price);
        // Strike-through is added to the paint's other flags (anti-aliasing and the like).
        txt.getPaint().setFlags(txt.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        RecyclerView recycle = holder.getView(R.id.sku_recy);
        // Items flow left to right and wrap to a new line when the row is full. The two setters
        // below set the same values again.
        final FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        recycle.setLayoutManager(manager);
        // Each selected option becomes a SkuBean carrying only its value, with attribute_id 0 and
        // an empty attribute_name. When CheckUtils.isEmpty reports no selections, the list stays
        // empty and the SKU area shows nothing.
        List<SkuBean> skus = new ArrayList<>();
        if (!CheckUtils.isEmpty(item.getSelectbeans())) {
            for (int i = 0; i < item.getSelectbeans().size(); i++) {
                SkuBean bean = new SkuBean();
                bean.attribute_id = 0;
                bean.attribute_name = "";
                bean.value = item.getSelectbeans().get(i).getValue();
                skus.add(bean);
            }
        }
        final SkuAdapter adapter = new SkuAdapter(mContext, R.layout.item_sku2, skus);
        recycle.setAdapter(adapter);
        // Asks the new adapter to redraw right after it is attached.
        adapter.notifyDataSetChanged();
    }

}
