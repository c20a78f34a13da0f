/*
 * Collects a shop application of name, phone and free text, and posts it as one feedback string
 * with "type" 2. On a code-0 reply it stores "1" under SP key "SJSQ_", shows a toast and closes.
 * initUI binds the views, and initData and submit read them, so initUI must run before either.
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
import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 申请商家：提交一次后记下 SP "SJSQ_"
 */
public class FeedBackSJSQActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_content)
    EditText edtContent;

    @OnClick({R.id.tv_left, R.id.btn_ok})
    public void onViewClicked(View view) {
        // The back arrow closes the screen and OK submits the form. Any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_ok:
                submit();
                break;
        }
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_feed_back_sjsq);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("申请商家");
    }

    @Override
    protected void initListener() {
    }

    private void submit() {
        String name = getTextEditValue(edtName);
        String phone = getTextEditValue(edtPhone);
        // Only name and phone are required. The free-text field may be empty and is appended as it
        // is.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
            showToast("请填写店铺名称和联系电话");
            return;
        }
        RequestParams params = new RequestParams();
        // All three fields are joined into one string. For example, name "A", phone "1" and empty
        // text give "店铺名称：A；联系电话：1；".
        params.put("content", "店铺名称：" + name + "；联系电话：" + phone + "；" + getTextEditValue(edtContent));
        params.put("type", 2);
        HttpUtils.post("https://api.shopapp.example//app.php?c=User&a=feedback", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    // optInt returns 0 when "code" is absent, so such a reply takes this branch.
                    if (json.optInt("code") == 0) {
                        // The flag is written only on success, so a rejected or failed request
                        // stores nothing.
                        SPUtils.saveStringData(FeedBackSJSQActivity.this, "SJSQ_", "1");
                        showToast("申请已提交");
                        finish();
                    } else {
                        showToast(json.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }
}
