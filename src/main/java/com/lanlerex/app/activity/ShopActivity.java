package com.lanlerex.app.activity;

/**
 * Goods by Taobao category, opened at the tab "index" with the title "title".
 */
public class ShopActivity extends BaoYouActivity {

    @Override
    protected void initData() {
        super.initData();
        type = "0";
    }

    @Override
    protected String getTitleText() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected int getFirstTab() {
        return getIntent().getIntExtra("index", 0);
    }
}
