/*
 * Shows the user's messages as a web page inside MyWebView. The page address is built from two
 * values read through SPUtils, the right-hand title view is hidden, and the back view finishes the
 * screen.
 */
package com.lanlerex.app.my;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.utils.MyWebView;

/**
 * 我的消息：网页
 */
public class MyMessageActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.listView)
    MyWebView webView;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的消息");
        tvRight.setVisibility(View.GONE);
        // Address = stored "share_url_register" base + "/wap.php/User/message/uid/" + stored
        // "uid"; for example, base B and uid 42 give B/wap.php/User/message/uid/42. A missing
        // value becomes "".
        webView.loadUrl(SPUtils.getStringData(this, "share_url_register", "") + "/wap.php/User/message/uid/" + SPUtils.getStringData(this, "uid", ""));
    }

    @Override
    protected void initListener() {
        // Wired by hand because this class has no @OnClick handler.
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
