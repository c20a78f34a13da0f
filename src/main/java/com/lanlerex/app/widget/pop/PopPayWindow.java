/*
 * Shows a payment choice at the bottom of the screen. getView inflates the layout and makes the
 * three checkboxes act as a group, the confirm button maps the checked box to a number for the
 * callback, and show toggles the window. Callers fill the amount and balance text through the
 * exposed TextViews.
 */
package com.lanlerex.app.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;

/**
 * Bottom popup for choosing one of three payment boxes. The choice goes to PayTypeCallBack as 1, 2
 * or 3.
 */
public class PopPayWindow extends BasePopupWindow {
    @BindView(R.id.tv_czje)
    TextView tv_czje;
    @BindView(R.id.rb_pay_zfb)
    CheckBox rbPayZfb;
    @BindView(R.id.rb_pay_wx)
    CheckBox rbPayWX;
    @BindView(R.id.rb_pay_ye)
    CheckBox rbPayYe;
    @BindView(R.id.mTvYuE)
    TextView mTvYuE;
    private View selView;

    private PayTypeCallBack payTypeCallBack;
    private BaseActivity context;

    public PayTypeCallBack getPayTypeCallBack() {
        return payTypeCallBack;
    }

    public void setPayTypeCallBack(PayTypeCallBack payTypeCallBack) {
        this.payTypeCallBack = payTypeCallBack;
    }

    @OnClick({  R.id.mBtGo })
    public void setOnClick(View v) {
        if (v.getId() == R.id.mBtGo) {
            int payType;
            // Checks Zfb, then WX; any other state, including nothing checked, yields 3. Example:
            // only WX checked gives 2.
            if (rbPayZfb.isChecked()) {
                payType = 1;
            } else if (rbPayWX.isChecked()) {
                payType = 2;
            } else {
                payType = 3;
            }
            if (payTypeCallBack != null) {
                payTypeCallBack.callBackPayType(payType);
            }
        }
    }

    public TextView getmTvYuE() {
        return mTvYuE;
    }

    /**
     * Replaces only the stored reference; the view on screen is unchanged.
     */
    public void setmTvYuE(TextView mTvYuE) {
        this.mTvYuE = mTvYuE;
    }

    public TextView getTv_czje() {
        return tv_czje;
    }

    public void setTv_czje(TextView tv_czje) {
        this.tv_czje = tv_czje;
    }

    public PopPayWindow(BaseActivity context, CustomPopuWindConfig config) {
        super(config);
        // getView already ran inside the base constructor, so the checkbox listeners exist before
        // context is assigned here.
        this.context = context;
    }

    @Override
    public View getView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.pop_pay_ppp, null, false);
        ButterKnife.bind(this, v);
        // Checking one box unchecks the other two; unchecking does nothing, so all three can end
        // up unchecked. The setChecked(false) calls re-enter the other listeners with b false,
        // which stop there.
        rbPayZfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rbPayWX.setChecked(false);
                    rbPayYe.setChecked(false);
                }
            }
        });

        rbPayWX.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rbPayZfb.setChecked(false);
                    rbPayYe.setChecked(false);
                }
            }
        });
        rbPayYe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rbPayWX.setChecked(false);
                    rbPayZfb.setChecked(false);
                }
            }
        });
        return v;
    }

    @Override
    public void onDiss() {
    }



    public interface PayTypeCallBack {
        void callBackPayType(int payType);
    }

    @Override
    public void show(View view) {
        // Dims first, then shows at the bottom or dismisses, and dismissal restores full alpha.
        super.show(view);
        if (!isShowing()) {
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }
}
