/*
 * Binds each cart line of one group to a row with a check mark, image, name, price, quantity
 * stepper and a wrapping strip of SKU chips. Check and quantity changes are written straight into
 * the ShopCarBean. Each change then posts a "shop_car_up" event on the default EventBus, so
 * whoever subscribes recomputes totals. Toggling a line's check also recomputes the group bean's
 * select flag from every line in its list and redraws the adapter passed in. The group bean is
 * read on every check click, so the caller must supply it.
 */
package com.lanlerex.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lanlerex.app.R;
import com.lanlerex.app.adapterL.ShoppingCartemAdapterList;
import com.lanlerex.app.bean.MessageEvent;
import com.lanlerex.app.bean.OrdreShoppingCarBean;
import com.lanlerex.app.bean.ShopCarBean;
import com.lanlerex.app.bean.SkuBean;
import com.lanlerex.app.utils.CheckUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCarListAdapter extends CommonAdapter<ShopCarBean> {
    /**
     * number holds the quantity from the latest plus or minus click. Each click sets it before
     * using it, so sharing it across rows carries no value from one row to another.
     */
    private int positions,number;
    /**
     * Group that owns these lines; its select flag is kept equal to "every line in its list is
     * selected".
     */
    private OrdreShoppingCarBean ordreShoppingCarBean;
    private ShoppingCartemAdapterList shoppingCartemAdapterList;

    public ShoppingCarListAdapter(Context context, int layoutId, List<ShopCarBean> datas, int positions, OrdreShoppingCarBean ordreShoppingCarBean, ShoppingCartemAdapterList shoppingCartemAdapterList) {
        super(context, layoutId, datas);
        this.positions = positions;
        this.ordreShoppingCarBean = ordreShoppingCarBean;
        this.shoppingCartemAdapterList = shoppingCartemAdapterList;
    }

    @Override
    protected void convert(final ViewHolder holder, final ShopCarBean shopCarBean, int position) {
        final ImageView itemshopcart_check = holder.getView(R.id.itemshopcart_check);//商品选中
        // Set again on each bind so a recycled row shows this bean's state and not the previous
        // bean's.
        itemshopcart_check.setSelected(shopCarBean.isSelect());
        itemshopcart_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shopCarBean.setSelect(!shopCarBean.isSelect());//反向赋值
                List<ShopCarBean> buyCarBeansList = ordreShoppingCarBean.getBuyCarBeansList();

                // With a null or empty group list the group flag is left as it was, but the event
                // below still fires.
                if (!CheckUtils.isEmpty(buyCarBeansList)) {
                    int n = 0;
                    for (int i = 0; i < buyCarBeansList.size(); i++) {
                        if (buyCarBeansList.get(i).isSelect())
                            n = n + 1;
                    }
                    // The group is checked only when every line is. With 3 lines and 2 selected,
                    // clicking the third gives n = 3 and checks the group; unchecking any line
                    // clears it.
                    if (n == buyCarBeansList.size()) {
                        ordreShoppingCarBean.setSelect(true);
                    } else {
                        ordreShoppingCarBean.setSelect(false);
                    }
                    // Redraws the adapter passed to the constructor so the group's check shows the
                    // new flag.
                    shoppingCartemAdapterList.notifyDataSetChanged();
                }
                EventBus.getDefault().post(new MessageEvent("shop_car_up"));
            }
        });
        // The image path is appended to a fixed base URL, and a failed load shows the launcher
        // icon.
        Glide.with(mContext).load("https://api.shop.example/" + shopCarBean.getImg())
                .error(R.drawable.ic_launcher)
                .into((ImageView) holder.getView(R.id.itemshopcart_img));

        ImageView itemshopcart_jian = holder.getView(R.id.itemshopcart_jian);
        ImageView itemshopcart_jia = holder.getView(R.id.itemshopcart_jia);
        final TextView itemshopcart_num = holder.getView(R.id.itemshopcart_num);

        itemshopcart_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus clamps at 1, so 1 goes to 0 and is reset to 1. The line's own goods_num
                // changes, and the screen recomputes its total on "shop_car_up".
                number = Integer.parseInt(shopCarBean.getGoods_num()) - 1;
                if (number<=1){
                    number=1;
                }
                shopCarBean.setGoods_num(number + "");
                itemshopcart_num.setText(number+"");
                EventBus.getDefault().post(new MessageEvent("shop_car_up"));
            }
        });
        itemshopcart_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no upper limit, and parseInt throws if goods_num is not an integer
                // string, as in the minus handler.
                number = Integer.parseInt(shopCarBean.getGoods_num()) + 1;
                shopCarBean.setGoods_num(number + "");
                itemshopcart_num.setText(number+"");
                EventBus.getDefault().post(new MessageEvent("shop_car_up"));
            }
        });
        holder.setText(R.id.itemshopcart_name, shopCarBean.getGoods_name());
        holder.setText(R.id.itemshopcart_jifen, shopCarBean.getPrice() + "");
        // Reset from the bean on each bind, since the plus and minus handlers change only this
        // row's text view directly.
        holder.setText(R.id.itemshopcart_num, shopCarBean.getGoods_num() + "");

        RecyclerView containView = holder.getView(R.id.sku_recy);
        // Row direction with wrapping lets SKU chips flow onto extra lines. A new manager and
        // adapter are made on each bind.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext, FlexDirection.ROW, FlexWrap.WRAP);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        containView.setLayoutManager(layoutManager);

        List<SkuBean> list = new ArrayList<>();
        // Each SKU entry becomes a chip whose value is the entry's attribute_name, with id 0 and
        // an empty name. SkuAdapter shows only value. A null or empty sku_arr gives an empty
        // strip.
        if (shopCarBean.getSku_arr()!=null&&shopCarBean.getSku_arr().size()!=0){
            for (int i = 0; i < shopCarBean.getSku_arr().size(); i++) {
                SkuBean skuBean = new SkuBean();
                skuBean.attribute_id = 0;
                skuBean.attribute_name = "";
                skuBean.value = shopCarBean.getSku_arr().get(i).attribute_name;
                list.add(skuBean);
            }
        }

        SkuAdapter skuAdapter = new SkuAdapter(mContext, R.layout.item_sku2, list);
        containView.setAdapter(skuAdapter);
        skuAdapter.notifyDataSetChanged();


    }
}
