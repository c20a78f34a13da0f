/*
 * Shows each home-page group as a title followed by its goods, laid out inside a plain
 * LinearLayout instead of a nested list. For every group row, convert builds a
 * TodayHighlightsChildAdapter over the group's goods and asks it for one view per item. Each view
 * opens PromotionDetailsActivity with that item.
 */
package com.lanlerex.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.PromotionDetailsActivity;
import com.lanlerex.app.bean.HaoDanBean;
import com.lanlerex.app.bean.TodayHighlightsBean2;

import java.util.List;

/**
 * 首页商品列表：每组一个标题和它的商品，商品打开详情
 */
public class TodayHighlightsAdapter extends BaseQuickAdapter<TodayHighlightsBean2, BaseViewHolder> {

    public TodayHighlightsAdapter(int layoutResId, List<TodayHighlightsBean2> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TodayHighlightsBean2 item) {
        helper.setText(R.id.txt_title, item.getTitle());
        LinearLayout goods = helper.getView(R.id.ll_goods);
        // A reused row still holds the previous group's goods views, so they must be cleared first
        // or the goods would pile up.
        goods.removeAllViews();
        // Used only as a view factory; a new child adapter is made on each bind and is not kept.
        TodayHighlightsChildAdapter childAdapter = new TodayHighlightsChildAdapter(mContext, R.layout.haowu_child_item, item.getList());
        for (int i = 0; i < childAdapter.getCount(); i++) {
            // Read from the group's list by the same index the child adapter uses, so the bean and
            // the built view belong to the same item.
            final HaoDanBean bean = item.getList().get(i);
            // A null convertView makes the child adapter inflate a fresh view every time, since
            // these views are not recycled.
            View view = childAdapter.getView(i, null, goods);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The detail screen gets the item id under "num_iid" and the whole bean under
                    // "bean".
                    bundle.putString("num_iid", bean.itemid);
                    bundle.putSerializable("bean", bean);
                    Intent intent = new Intent(mContext, PromotionDetailsActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
            goods.addView(view);
        }
    }
}
