/*
 * Reuses the base web screen but loads a page keyed by the stored uid, and overwrites the title
 * after super.initData() has set it.
 */
package com.lanlerex.app.activity;

import com.lanlerex.app.common.SPUtils;

/**
 * 团油：加油优惠页
 */
public class TuanYouActivity extends WebViewActivity {

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("团油");
    }

    @Override
    protected String getUrl() {
        return "https://api.shop.example//wap.php/TuanYou/index/uid/" + SPUtils.getStringData(this, "uid", "");
    }
}
