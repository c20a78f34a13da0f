/*
 * Sets up the parent PHBActivity's goods list as the 新品推荐 screen. getType and getSort pass "1" and
 * "0" to the parent. The right icon is shown after the parent's own setup, and the left button
 * closes the screen.
 */
package com.lanlerex.app.activity;

import android.view.View;

/**
 * New goods (Haodanku type 1) with a scroll-to-top icon.
 */
public class ShopNewActivity extends PHBActivity {

    @Override
    protected void initData() {
        super.initData();
        // Set after super.initData() so this visibility is applied after the parent's setup.
        rightIcon.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected String getTitleText() {
        return "新品推荐";
    }

    @Override
    protected String getType() {
        return "1";
    }

    @Override
    protected String getSort() {
        return "0";
    }
}
