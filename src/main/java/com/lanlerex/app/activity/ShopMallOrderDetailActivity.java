package com.lanlerex.app.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanlerex.app.base.BaseActivity;

// TODO skeleton: filled by its issue
public class ShopMallOrderDetailActivity extends BaseActivity {

    TextView tvLeft;
    TextView tvTitle;
    TextView txtStatus;
    TextView txtCancle;
    TextView txtWuLiu;
    TextView txtApplyCancle;
    TextView txtDanhao;
    TextView txtPay;
    TextView txtOkShouhuo;
    TextView txtComment;
    RecyclerView orderRecy;
    TextView txtPrice;
    TextView txtTotalPrice;
    TextView txtDeliveryType;
    TextView txtRemark;
    TextView txtAddress;
    TextView txtOrderNum;
    TextView txtTime;
    TextView txtReason;
    TextView txtPayTime;
    TextView txtUsePoint;
    TextView txtBackPoint;
    TextView txtMjOk;
    TextView is_libao;

    public void onViewClicked(View view) {
    }

    @Override
    protected void initUI() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
