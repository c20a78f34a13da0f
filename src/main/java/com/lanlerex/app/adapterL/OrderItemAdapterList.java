/*
 * Binds one merchant group of an order being placed. It shows the merchant name, sums the goods
 * total and postage over the group's cart entries, and fills a nested vertical list with those
 * entries through BuyGoodsAdapter.
 */
package com.lanlerex.app.adapterL;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lanlerex.app.R;
import com.lanlerex.app.bean.OrdreShoppingCarBean;
import com.lanlerex.app.bean.ShopCarBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class OrderItemAdapterList extends CommonAdapter<OrdreShoppingCarBean> {
    DecimalFormat format = new DecimalFormat("0.00");   //构造方法的字符格式这里如果小数不足2位,会以0补足.
    private Context context;
    private BuyGoodsAdapter buyGoodsAdapter;
    /**
     * Running totals kept as fields; they are reset at the start of every convert so one
     * merchant's sums never carry into the next row.
     */
    private float  yunfei,price,old_price;
    public OrderItemAdapterList(Context context, int layoutId, List<OrdreShoppingCarBean> datas) {
        super(context, layoutId, datas);
        this.context=context;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder helper, OrdreShoppingCarBean item, int position) {
          helper.setText(R.id.mTvShopName,item.getMer_name());

          // 每个商家单独合计
          price = 0;
          old_price = 0;
          yunfei = 0;
          List<ShopCarBean> buyCarBeansList = item.getBuyCarBeansList();
        for (int i = 0; i <buyCarBeansList.size() ; i++) {
            ShopCarBean shopCarBean = buyCarBeansList.get(i);
            // A price containing "-" counts as 0; otherwise price is multiplied by quantity, so
            // "12.5" with goods_num "2" adds 25. price and old_price get the same sum, and only
            // old_price is displayed.
            price += Float.valueOf(shopCarBean.getPrice().contains("-") ? "0" : shopCarBean.getPrice())*Float.valueOf(shopCarBean.getGoods_num());
            old_price += Float.valueOf(shopCarBean.getPrice().contains("-") ? "0" : shopCarBean.getPrice())*Float.valueOf(shopCarBean.getGoods_num());
            // Postage is added once per cart entry, not per unit. A null or empty value adds
            // nothing, and the literal "null" counts as 0.
            if (shopCarBean.getPostage()!=null&&!"".equals(shopCarBean.getPostage())){//判断是否商家包邮
                yunfei += Float.valueOf("null".equals(shopCarBean.getPostage()) ? "0" : shopCarBean.getPostage());
            }

        }
        helper.setText(R.id.txt_price, "¥" + format.format(old_price));
        // Postage is concatenated as a raw float, so 10 shows as ¥10.0, unlike the two-decimal
        // goods total above.
        helper.setText(R.id.txt_delivery, "¥" + yunfei);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        RecyclerView recycler = helper.getView(R.id.order_recy);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);

        buyGoodsAdapter = new BuyGoodsAdapter(context, R.layout.item_isok_order, item.getBuyCarBeansList());
        recycler.setAdapter(buyGoodsAdapter);



    }
}
