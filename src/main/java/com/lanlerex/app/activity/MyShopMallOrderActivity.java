/*
 * Opens MyOrderActivtiyNew's order pager on a chosen tab. After the parent's setup, a non-empty
 * "type" extra is parsed as the page index, so "2" selects the third tab.
 */
package com.lanlerex.app.activity;

import android.text.TextUtils;

import com.lanlerex.app.activitys.MyOrderActivtiyNew;

/**
 * 支付未完成后打开的商城订单列表："type" 为要显示的标签序号（"0" 全部）。
 */
public class MyShopMallOrderActivity extends MyOrderActivtiyNew {

    @Override
    protected void initData() {
        super.initData();
        String type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {
            viewpager.setCurrentItem(Integer.parseInt(type));
        }
    }
}
