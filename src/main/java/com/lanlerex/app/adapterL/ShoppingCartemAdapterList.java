/*
 * Binds each merchant group of the shopping cart: a nested, non-scrolling list of the group's
 * goods through ShoppingCarListAdapter, the merchant name, and a merchant checkbox. Tapping the
 * checkbox flips the group's selection, copies it to every goods entry, redraws this adapter, and
 * posts a shop_car_up event on the default EventBus.
 */
package com.lanlerex.app.adapterL;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanlerex.app.R;
import com.lanlerex.app.adapter.ShoppingCarListAdapter;
import com.lanlerex.app.bean.MessageEvent;
import com.lanlerex.app.bean.OrdreShoppingCarBean;
import com.lanlerex.app.bean.ShopCarBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车Item适配器
 */
public class ShoppingCartemAdapterList extends CommonAdapter<OrdreShoppingCarBean> {
    DecimalFormat format = new DecimalFormat("0.00");   //构造方法的字符格式这里如果小数不足2位,会以0补足.
    private Context context;
    /**
     * Replaced on every bind, so the field only holds the nested adapter of the last row bound.
     */
    private ShoppingCarListAdapter shoppingCarListAdapter;
    List<OrdreShoppingCarBean> datas;

    public ShoppingCartemAdapterList(Context context, int layoutId, List<OrdreShoppingCarBean> datas) {
        super(context, layoutId, datas);
        this.context=context;
        this.datas=datas;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final OrdreShoppingCarBean item, final int position) {

        // Vertical scrolling is off so the nested goods list lays out fully inside the group row
        // and the outer cart list scrolls.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView mRecy= holder.getView(R.id.order_recy);
        mRecy.setLayoutManager(manager);
        // Besides the goods list, the nested adapter is given the row position, the group bean and
        // this outer adapter.
        shoppingCarListAdapter = new ShoppingCarListAdapter(context, R.layout.shopping_car_list_item, item.getBuyCarBeansList(),position, item,this);
        mRecy.setAdapter(shoppingCarListAdapter);

       final ImageView  itemBtnS=holder.getView(R.id.mCbShop);
        holder.setText(R.id.mTvShopName,item.getMer_name());

        // The checkbox image shows the group's stored flag through the selected state; it is set
        // on every bind because views are recycled.
        itemBtnS.setSelected(item.isSelect());
        LinearLayout  mLlTiele=holder.getView(R.id.mLlTiele);
        // TextUtils.isEmpty is true for both null and "", so a group with no merchant name shows
        // no title bar.
        if ("".equals(item.getMer_name())||TextUtils.isEmpty(
                item.getMer_name())){
            mLlTiele.setVisibility(View.GONE);
        } else {
            mLlTiele.setVisibility(View.VISIBLE);
        }

        itemBtnS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("<-------", "按钮点击响应:------->"+item.isSelect());
                // The flag is read at click time, not bind time, so each tap flips the current
                // state: selected becomes unselected and the other way round.
                boolean isSel = item.isSelect();

                if (isSel){
                    item.setSelect(false);
                    upShopCarBeanList(item.getBuyCarBeansList(),false);
                }else {
                    item.setSelect(true);
                    upShopCarBeanList(item.getBuyCarBeansList(),true);
                }
                // Posted after the beans and the redraw are updated, so subscribers see the new
                // selection.
                EventBus.getDefault().post(new MessageEvent("shop_car_up"));
            }
        });

    }

    /**
     * 刷新数据
     * @param shopCarBeans
     */
    private void upShopCarBeanList(List<ShopCarBean> shopCarBeans,boolean isSel){
        // Gives every goods entry the group's new state. The redraw then rebinds every group,
        // rebuilding each nested list from the updated flags.
        for (int i = 0; i < shopCarBeans.size(); i++) {
            ShopCarBean shopCarBean = shopCarBeans.get(i);
            shopCarBean.setSelect(isSel);
        }
        notifyDataSetChanged();
    }


    /**
     * 点击事件  单个执行
     */
    public interface ShippingDelOnClickListener {
        void onClickListenerShippingDel(String shopcar_id);
    }
}
