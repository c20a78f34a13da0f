package com.lanlerex.app.activity;

/**
 * 抖券: Haodanku goods of the category "id" (extra).
 */
public class DouquanActivity extends PHBActivity {

    @Override
    protected String getTitleText() {
        return "抖券";
    }

    @Override
    protected String getSort() {
        return "0";
    }

    @Override
    protected String getCid() {
        return getIntent().getStringExtra("id");
    }
}
