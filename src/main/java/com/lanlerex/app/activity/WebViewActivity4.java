/*
 * Opens an OAuth authorize page whose redirect address is built from the stored share_url_register
 * and uid, and watches each navigation for a code query parameter. The first navigation that
 * carries one saves it as "coded" and closes the screen; all others load normally.
 */
package com.lanlerex.app.activity;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.config.Constants;
import com.lanlerex.app.utils.MyWebView;

/**
 * 淘宝授权成功后的渠道备案页：打开淘宝授权页，回跳带 code 时存为 "coded" 并关闭
 */
public class WebViewActivity4 extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    MyWebView webView;

    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_web_view4);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("渠道备案");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String code = Uri.parse(url).getQueryParameter("code");
                if (code == null) {
                    // With no code parameter, returning false lets the WebView load the address
                    // itself.
                    return false;
                }
                // For example, a redirect ending in "?code=abc" stores "abc"; an empty "code="
                // still stores "" and closes the screen.
                SPUtils.saveStringData(WebViewActivity4.this, "coded", code);
                finish();
                return true;
            }
        });
        // If either stored value is missing, its "" default is spliced into the address as is.
        webView.loadUrl("https://oauth.taobao.com/authorize?response_type=code&view=wap&client_id=" + Constants.qd_app_key + "&redirect_uri="
                + SPUtils.getStringData(this, "share_url_register", "") + "/wap.php/Taobao/relation/uid/" + SPUtils.getStringData(this, "uid", ""));
    }

    @Override
    protected void initListener() {
    }
}
