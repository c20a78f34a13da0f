package com.lanlerex.app.activity;

/**
 * 品牌: Haodanku goods of Tmall brand shops (type 9).
 */
public class PinPaiActivity extends PHBActivity {

    @Override
    protected String getTitleText() {
        return "品牌";
    }

    @Override
    protected String getType() {
        return "9";
    }

    @Override
    protected String getSort() {
        return "0";
    }
}
