/*
 * Sets PHBActivity's list to the title 新品, type code "1" and sort code "0"; all loading is left to
 * the parent.
 */
package com.lanlerex.app.activity;

/**
 * 新品: Haodanku's newly listed goods (type 1).
 */
public class NewClassActivity extends PHBActivity {

    @Override
    protected String getTitleText() {
        return "新品";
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
