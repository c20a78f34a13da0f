/*
 * Reuses the PHBActivity list screen, supplying only its title, type and sort values, and
 * reassigns its list view.
 */
package com.lanlerex.app.activity;

/**
 * Brand goods list (Haodanku type 9, Tmall brand shops).
 */
public class BrandlistActivity extends PHBActivity {

    @Override
    protected void initUI() {
        super.initUI();
        // Looks recyclerView up again after the parent's initUI, so the inherited field points at
        // the view with this id in the layout then shown.
        recyclerView = findViewById(com.lanlerex.app.R.id.recyclerView);
    }

    @Override
    protected String getTitleText() {
        return "品牌列表";
    }

    @Override
    protected String getType() {
        return "9";
    }

    @Override
    protected String getSort() {
        return "0";
    }

    public void onViewClicked() {
        finish();
    }
}
