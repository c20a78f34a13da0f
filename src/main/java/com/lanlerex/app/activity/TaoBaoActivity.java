package com.lanlerex.app.activity;

/**
 * The Taobao channel: Taobao and Tmall goods by category.
 */
public class TaoBaoActivity extends BaoYouActivity {

    @Override
    protected void initData() {
        super.initData();
        type = "0";
    }

    @Override
    protected String getTitleText() {
        return "淘宝";
    }
}
