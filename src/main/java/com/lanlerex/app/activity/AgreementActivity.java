/*
 * Shows the agreement dialog with links to the agreement and privacy texts; only the accept and
 * refuse buttons close it.
 */
package com.lanlerex.app.activity;

import android.view.View;
import android.view.ViewGroup;

import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.config.Constants;

import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The agreement prompt of the first start: accepting stores it, so it is not shown again;
 * refusing leaves the app.
 */
public class AgreementActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_agreement);
        // Full width and content height, so the dialog-style window sizes itself to its layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Because an outside tap does not dismiss and onBackPressed is empty, the user must pick
        // one of the two buttons.
        setFinishOnTouchOutside(false);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.txt_agreement, R.id.txt_ys, R.id.arg_ok, R.id.arg_noOk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_agreement:
                NewsActivity.actionStart(this, Constants.agreement, "用户协议");
                break;
            case R.id.txt_ys:
                NewsActivity.actionStart(this, Constants.privacy, "隐私政策");
                break;
            case R.id.arg_ok:
                SPUtils.saveBoolean(this, "AgreementActivity", true);
                finish();
                break;
            case R.id.arg_noOk:
                // Finishes this activity and the ones below it in the task with the same affinity.
                finishAffinity();
                break;
        }
    }

    @Override
    public void onBackPressed() {
    }
}
