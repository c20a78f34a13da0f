/*
 * Shows the result of a payment using whatever extras were passed in, falling back on defaults for
 * any that are missing. Both the back view and the finish button simply close the screen.
 */
package com.lanlerex.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;

/**
 * 支付成功：显示 "money"（可能没有）、订单 "order_num" 和赠送积分 "give_point"。
 */
public class PayResultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_money)
    TextView txtMoney;
    @BindView(R.id.txt_order_num)
    TextView txtOrderNum;
    @BindView(R.id.txt_give_point)
    TextView txtGivePoint;

    @OnClick({R.id.tv_left, R.id.btn_finish})
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("支付结果");
        Bundle bundle = getIntent().getExtras();
        // Each value is read null-safely, so the screen still opens with no extras at all.
        String money = bundle == null ? null : bundle.getString("money");
        String orderNum = bundle == null ? null : bundle.getString("order_num");
        String givePoint = bundle == null ? null : bundle.getString("give_point");
        // When money is null or empty, its line is hidden. The text is still set, but it is not
        // visible.
        txtMoney.setVisibility(TextUtils.isEmpty(money) ? View.GONE : View.VISIBLE);
        txtMoney.setText("支付金额：￥" + money);
        // A missing order number shows as an empty string.
        txtOrderNum.setText("订单号：" + (orderNum == null ? "" : orderNum));
        // A missing or empty give_point is shown as "0".
        txtGivePoint.setText("赠送积分：" + (TextUtils.isEmpty(givePoint) ? "0" : givePoint));
    }

    @Override
    protected void initListener() {
    }
}
