package com.lanlerex.app.activity;

/**
 * 天猫超市、天猫国际、飞猪等外部页面
 */
public class WebViewActivity3 extends WebViewActivity {
}
