package com.lanlerex.app.activity;

/**
 * The Tmall channel: BaoYouFragment's type "9" keeps only Tmall shops' goods.
 */
public class ShopMallActivity extends BaoYouActivity {

    @Override
    protected void initData() {
        super.initData();
        type = "9";
    }

    @Override
    protected String getTitleText() {
        return "天猫";
    }
}
