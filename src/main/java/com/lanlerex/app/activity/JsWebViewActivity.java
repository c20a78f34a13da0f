package com.lanlerex.app.activity;

/**
 * H5 活动页（开启 JavaScript）
 */
public class JsWebViewActivity extends WebViewActivity {
}
