/*
 * Ignores any "url" extra and loads an event page whose last path segment is the stored uid, empty
 * if unset.
 */
package com.lanlerex.app.activity;

import com.lanlerex.app.common.SPUtils;

/**
 * 年货节：调用方不给地址，按用户拼出活动页
 */
public class WebViewActivity2 extends WebViewActivity {

    @Override
    protected String getUrl() {
        return "https://api.shop.example//wap.php/Activity/newyear/uid/" + SPUtils.getStringData(this, "uid", "");
    }
}
