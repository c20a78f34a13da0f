package com.lanlerex.app.activity;

/**
 * 最高返: Haodanku goods by commission, highest first.
 */
public class CommissionPhbActivity extends PHBActivity {

    @Override
    protected String getTitleText() {
        return "最高返";
    }

    @Override
    protected String getType() {
        return "0";
    }

    @Override
    protected String getSort() {
        return "5";
    }
}
