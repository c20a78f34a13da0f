/*
 * Binds each row of a store search result list: the store name, a monthly-sales label and a logo,
 * then up to three goods previews, each with an image, name and price. Image paths from the bean
 * are appended to a fixed API host and loaded with Glide. Tapping a row opens ShopDetailsActivity
 * with the store's id. Rows are recycled, so every branch sets the visibility of all three goods
 * slots itself, and a reused row never shows the previous store's slot layout.
 */
package com.lanlerex.app.adapterL;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanlerex.app.R;
import com.lanlerex.app.activitys.ShopDetailsActivity;
import com.lanlerex.app.bean.StoreBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 *  商家搜索适配器
 */
public class StoreSearchAdapterList extends CommonAdapter<StoreBean> {

    /**
     * The constructor's context is kept only for starting the details activity; the Glide calls
     * use the base adapter's mContext.
     */
    private Context context ;

    /**
     * layoutId must contain every view id looked up in convert, such as mTvShopName, the three mL
     * slots and their logo, name and price views.
     */
    public StoreSearchAdapterList(Context context,int layoutId, List<StoreBean> datas) {
        super(context, layoutId, datas);
        this.context = context ;
    }

    /**
     * Called for each bound row. The number of goods picks the branch: more than 3 fills the first
     * three slots, 0 hides all slots, and 1 to 3 fill exactly that many.
     */
    @Override
    protected void convert(ViewHolder holder, final StoreBean item, int position) {

        holder.setText(R.id.mTvShopName,item.getMer_name());
        // The sales value is appended straight after the label, so a value of 12 shows as 月销量12.
        holder.setText(R.id.mTvXiaoLiang,"月销量" + item.getSales());

        ImageView mIvShopIoc = holder.getView(R.id.mIvShopIoc);

        // The host is joined to the stored logo path with no slash added, so the bean's path is
        // used exactly as given after the host.
        Glide.with(mContext).load("https://api.mall.example/" + item.getMer_logo()).into(mIvShopIoc);

        // A new listener is set on every bind and replaces the one left by the view's earlier
        // item, so a click always uses the item now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 商家详情
                Intent intent = new Intent(context, ShopDetailsActivity.class) ;
                intent.putExtra("mer_id",item.getId()) ;
                context.startActivity(intent);
            }
        });

        // Only indices 0 to 2 are shown, so a store with five goods displays its first three. A
        // list of exactly three goes to the switch below, which fills the same slots.
        if(item.getGoods().size() > 3){

            holder.getView(R.id.mL1).setVisibility(View.VISIBLE);
            holder.getView(R.id.mL2).setVisibility(View.VISIBLE);
            holder.getView(R.id.mL3).setVisibility(View.VISIBLE);

            Glide.with(mContext).load("https://api.mall.example/" + item.getGoods().get(0).getImg()).into((ImageView)holder.getView(R.id.mIvGoodsLogo1));
            Glide.with(mContext).load("https://api.mall.example/" + item.getGoods().get(1).getImg()).into((ImageView)holder.getView(R.id.mIvGoodsLogo2));
            Glide.with(mContext).load("https://api.mall.example/" + item.getGoods().get(2).getImg()).into((ImageView)holder.getView(R.id.mIvGoodsLogo3));

            holder.setText(R.id.mTvGoodsName1,item.getGoods().get(0).getGoods_name());
            holder.setText(R.id.mTvGoodsName2,item.getGoods().get(1).getGoods_name());
            holder.setText(R.id.mTvGoodsName3,item.getGoods().get(2).getGoods_name());

            // Prices get a yen-sign prefix, for example 9.9 becomes ￥9.9.
            holder.setText(R.id.mTvPrice1,"￥" + item.getGoods().get(0).getPrice());
            holder.setText(R.id.mTvPrice2,"￥" + item.getGoods().get(1).getPrice());
            holder.setText(R.id.mTvPrice3,"￥" + item.getGoods().get(2).getPrice());

        }else if(item.getGoods().size()==0){

            // With an empty goods list the slots are GONE, so the row shrinks to the store header.
            holder.getView(R.id.mL1).setVisibility(View.GONE);
            holder.getView(R.id.mL2).setVisibility(View.GONE);
            holder.getView(R.id.mL3).setVisibility(View.GONE);
        }else{
            // Unused slots are made INVISIBLE, not GONE, so they keep their space in the layout.
            // They also keep the image and text from an earlier bind, hidden.
            switch (item.getGoods().size()){
                case 1 :
                    holder.getView(R.id.mL1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.mL2).setVisibility(View.INVISIBLE);
                    holder.getView(R.id.mL3).setVisibility(View.INVISIBLE);

                    Glide.with(mContext).load("https://api.mall.example/" + item.getGoods().get(0).getImg()).into((ImageView)holder.getView(R.id.mIvGoodsLogo1));
                    holder.setText(R.id.mTvGoodsName1,item.getGoods().get(0).getGoods_name());
                    holder.setText(R.id.mTvPrice1,"￥" + item.getGoods().get(0).getPrice());

                    break ;
                case 2 :

                    holder.getView(R.id.mL1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.mL2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.mL3).setVisibility(View.INVISIBLE);

                    Glide.with(mContext).load("https://api.mall.example/" + item.getGoods().get(0).getImg()).into((ImageView)holder.getView(R.id.mIvGoodsLogo1));
                    Glide.with(mContext).load("https://api.mall.example/" + item.getGoods().get(1).getImg()).into((ImageView)holder.getView(R.id.mIvGoodsLogo2));

                    holder.setText(R.id.mTvGoodsName1,item.getGoods().get(0).getGoods_name());
                    holder.setText(R.id.mTvGoodsName2,item.getGoods().get(1).getGoods_name());

                    holder.setText(R.id.mTvPrice1,"￥" + item.getGoods().get(0).getPrice());
                    holder.setText(R.id.mTvPrice2,"￥" + item.getGoods().get(1).getPrice());
                    break ;
                case 3 :

                    holder.getView(R.id.mL1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.mL2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.mL3).setVisibility(View.VISIBLE);

                    Glide.with(mContext).load("https://api.mall.example/" + item.getGoods().get(0).getImg()).into((ImageView)holder.getView(R.id.mIvGoodsLogo1));
                    Glide.with(mContext).load("https://api.mall.example/" + item.getGoods().get(1).getImg()).into((ImageView)holder.getView(R.id.mIvGoodsLogo2));
                    Glide.with(mContext).load("https://api.mall.example/" + item.getGoods().get(2).getImg()).into((ImageView)holder.getView(R.id.mIvGoodsLogo3));

                    holder.setText(R.id.mTvGoodsName1,item.getGoods().get(0).getGoods_name());
                    holder.setText(R.id.mTvGoodsName2,item.getGoods().get(1).getGoods_name());
                    holder.setText(R.id.mTvGoodsName3,item.getGoods().get(2).getGoods_name());

                    holder.setText(R.id.mTvPrice1,"￥" + item.getGoods().get(0).getPrice());
                    holder.setText(R.id.mTvPrice2,"￥" + item.getGoods().get(1).getPrice());
                    holder.setText(R.id.mTvPrice3,"￥" + item.getGoods().get(2).getPrice());

                    break ;
            }
        }
    }
}
