/*
 * An invite screen showing the user's invite code and a registration link built from stored
 * values, with buttons that copy either one or open the poster screen. Both copy buttons copy
 * whatever text the views show, so they depend on initData having filled them.
 */
package com.lanlerex.app.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlerex.app.CaiNiaoApplication;
import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.my.MyShareUrlActivity;

/**
 * 邀请好友：邀请码、邀请链接，生成海报
 */
public class YQHYActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_code)
    TextView txtCode;
    @BindView(R.id.txt_url)
    TextView txtUrl;

    @OnClick({R.id.tv_left, R.id.btn_copy_code, R.id.btn_copy_url, R.id.btn_poster})
    public void onViewClicked(View view) {
        // The clipboard service is fetched on every tap, including the back tap that never uses
        // it.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_copy_code:
                cm.setText(txtCode.getText().toString());
                showToast("复制成功，快去邀请好友吧");
                break;
            case R.id.btn_copy_url:
                cm.setText(txtUrl.getText().toString());
                showToast("复制成功，快去邀请好友吧");
                break;
            case R.id.btn_poster:
                openActivity(MyShareUrlActivity.class);
                break;
        }
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_yqhy);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("邀请好友");
        // With no user info loaded, the code view keeps its layout text, and that is what gets
        // copied.
        if (CaiNiaoApplication.getUserInfoBean() != null) {
            txtCode.setText(CaiNiaoApplication.getUserInfoBean().user_msg.auth_code);
        }
        // The link is share_url_register followed by a fixed register path and the uid. A missing
        // stored value becomes empty, so with no base the link starts at the path.
        txtUrl.setText(SPUtils.getStringData(this, "share_url_register", "") + "/wap.php/UserAccount/register/referrer_id/"
                + SPUtils.getStringData(this, "uid", ""));
    }

    @Override
    protected void initListener() {
    }
}
