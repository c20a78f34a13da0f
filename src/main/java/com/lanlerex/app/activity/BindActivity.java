/*
 * Screen where the user enters an Alipay account and real name and submits them to the binding
 * endpoint. The confirm button runs bind, which checks that both fields are filled and posts them.
 * On a JSON reply with code 0 it copies the account into the cached user info from
 * CaiNiaoApplication and closes. The reply's message is shown as a toast whatever the code.
 */
package com.lanlerex.app.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lanlerex.app.CaiNiaoApplication;
import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 绑定支付宝账号
 */
public class BindActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;

    @OnClick({R.id.tv_left, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_ok:
                bind();
                break;
        }
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_bind);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("绑定支付宝");
    }

    @Override
    protected void initListener() {
    }

    private void bind() {
        // Final so the response callback can write the submitted value into the cached user info
        // after the request returns.
        final String account = getTextEditValue(etAccount);
        String name = getTextEditValue(etName);
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(name)) {
            showToast("请填写支付宝账号和真实姓名");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("alipay_account", account);
        params.put("name", name);
        HttpUtils.post("https://api.shopapp.example//app.php?c=User&a=bindingAlipay", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    showToast(json.optString("msg"));
                    // Only code 0 counts as success. The cached account is updated only when a
                    // user info bean is loaded; with a null bean the local update is skipped and
                    // the screen still closes.
                    if (json.optInt("code") == 0) {
                        if (CaiNiaoApplication.getUserInfoBean() != null) {
                            CaiNiaoApplication.getUserInfoBean().user_msg.alipay_account = account;
                        }
                        finish();
                    }
                } catch (Exception e) {
                    // A reply that is not valid JSON is only logged, and the screen stays open
                    // with the entered values.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }
}
