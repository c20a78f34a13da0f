/*
 * One click handler serves three buttons: back finishes the screen, the code button posts the
 * phone to the SMS endpoint, and the login button posts the phone, the code and the intent's
 * extras. Both requests share a response handler that shows the server's msg. Only the login
 * flavour, on code 0, stores the token and uid, sets the "is" flag and finishes the screen.
 */
package com.lanlerex.app.login.v2;

import android.widget.EditText;
import android.view.View;

import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.common.ACache;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.utils.CheckUtil;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cz.msebera.android.httpclient.Header;

/**
 * Binds a phone to a QQ or WeChat account that has none yet (extras "type", "openid", "name",
 * "avatar"): the phone's SMS code logs it in as WelActivity.checkIsBind does.
 */
public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.img_back, R.id.tv_code, R.id.btn_login})
    public void onViewClicked(View view) {
        // Read before the id check so that both request branches share it; back ignores it.
        String phone = getTextEditValue(etPhone);
        if (view.getId() == R.id.img_back) {
            finish();
            return;
        }
        if (!CheckUtil.isMobile(phone)) {
            showToast("手机号格式不正确");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        if (view.getId() == R.id.tv_code) {
            // post adds the saved token, if there is one, to the SMS request.
            HttpUtils.post("https://api.service.example//app.php?c=SmsAliyun&a=Send", params, handler(false));
            return;
        }
        // Only an empty code is rejected; its length and form are left to the server.
        if ("".equals(getTextEditValue(etYzm))) {
            showToast("请输入验证码");
            return;
        }
        params.put("code", getTextEditValue(etYzm));
        params.put("type", getIntent().getStringExtra("type"));
        params.put("openid", getIntent().getStringExtra("openid"));
        params.put("name", getIntent().getStringExtra("name"));
        params.put("avatar", getIntent().getStringExtra("avatar"));
        // post1 sends the params unchanged, so no saved token is attached to the login request.
        HttpUtils.post1("https://api.service.example//app.php?c=UserAccount&a=loginMobPhone", params, handler(true));
    }

    private TextHttpResponseHandler handler(final boolean login) {
        return new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    showToast(object.optString("msg"));
                    if (login && object.optInt("code") == 0) {
                        // The token is written to both ACache and SPUtils; HttpUtils.post later
                        // reads the SPUtils copy to add it to requests.
                        ACache.get(BindPhoneActivity.this).put("token", object.getString("token"));
                        SPUtils.saveStringData(BindPhoneActivity.this, "token", object.getString("token"));
                        SPUtils.saveStringData(BindPhoneActivity.this, "uid", object.getString("uid"));
                        SPUtils.saveStringData(BindPhoneActivity.this, "is", "1");
                        finishPreActivity();
                        finish();
                    }
                } catch (JSONException e) {
                    showToast(s);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {
                // Network and HTTP errors show the body text as it came back.
                showToast(s);
            }
        };
    }
}
