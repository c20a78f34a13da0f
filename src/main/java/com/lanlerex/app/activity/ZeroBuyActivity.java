package com.lanlerex.app.activity;

/**
 * 0元购: Haodanku goods by price after coupon, lowest first.
 */
public class ZeroBuyActivity extends PHBActivity {

    @Override
    protected String getTitleText() {
        return "0元购";
    }

    @Override
    protected String getType() {
        return "0";
    }

    @Override
    protected String getSort() {
        return "1";
    }
}
