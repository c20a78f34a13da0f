/*
 * Shows a red-packet result in a window as wide as the screen and as tall as its content. initData
 * reads the txtMoney field, so it relies on initUI having already inflated the layout and bound
 * the views. The amount and message come from the launching Intent's "money" and "mess" extras,
 * and OK only closes the window.
 */
package com.lanlerex.app.activity;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 红包结果弹框：金额和后台的提示
 */
public class QdActivity extends BaseActivity {

    @BindView(R.id.txt_money)
    TextView txtMoney;

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_qd);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // A missing "money" extra is null, and string concatenation turns it into the text
        // "¥null".
        txtMoney.setText("¥" + getIntent().getStringExtra("money"));
        ((TextView) findViewById(R.id.txt_mess)).setText(getIntent().getStringExtra("mess"));
    }

    @Override
    protected void initListener() {
    }
}
