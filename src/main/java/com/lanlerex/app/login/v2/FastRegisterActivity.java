/*
 * Lets a user finish signing up for a phone number passed in the launching Intent by entering a
 * password twice plus an invite field, then posts these to the server to bind the phone. initUI
 * sets the layout, binds the views and disables the submit button. initData fills the phone label,
 * prefills the invite field and picks its hint. initListener attaches this activity as a
 * TextWatcher, so afterTextChanged enables the button only while both password fields are
 * non-blank. A submit click runs bindPhone's checks and then actBind, which sends the request; on
 * code "0" it writes token and uid to ACache, SharedPreferences and the application's UserBean,
 * then calls finishPreActivity and finish.
 */
package com.lanlerex.app.login.v2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lanlerex.app.CaiNiaoApplication;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.NewsActivity;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.UserBean;
import com.lanlerex.app.common.ACache;
import com.lanlerex.app.common.CommonUtils;
import com.lanlerex.app.common.LogUtils;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.common.T;
import com.lanlerex.app.config.Constants;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.utils.CheckUtil;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首次登录绑定
 */

public class FastRegisterActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_pswtwo)
    EditText etPswtwo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_four)
    EditText etFour;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Created in initUI and written only in the success branch of actBind's response handler.
     */
    private ACache mAcache;


    /**
     * Read from the "phone" Intent extra in initData; sent as the phone parameter and saved under
     * "phone" after a successful bind.
     */
    private String phone;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_once_login_bind);
        ButterKnife.bind(this);
        mAcache = ACache.get(this);
        // The button starts disabled and stays so until afterTextChanged sees text in both
        // password fields.
        btnLogin.setEnabled(false);
    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText(phone);

        // Prefills the invite field from the "inviteCode" preference, defaulting to "" so the
        // field starts empty when nothing is stored.
        String inviteCode = SPUtils.getStringData(this, "inviteCode", "");

        etFour.setText(inviteCode);

        // Constants.invite_code equal to "1" makes the invite field required; bindPhone repeats
        // the same test to block an empty submission.
        if ("1".equals(Constants.invite_code)) {
            etFour.setHint("点此输入邀请码(必填)");
        } else {
            etFour.setHint("点此输入邀请码(选填)");
        }
    }

    @Override
    protected void initListener() {

        // All three fields share one watcher; edits to etFour re-run the same check even though
        // afterTextChanged reads only the two password fields.
        etPsw.addTextChangedListener(this);
        etPswtwo.addTextChangedListener(this);
        etFour.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Text is trimmed first, so a field of only spaces counts as empty and keeps the button
        // disabled; the background drawable is switched together with the enabled state.
        if ("".equals(etPsw.getText().toString().trim()) || "".equals(etPswtwo.getText().toString().trim())) {
            btnLogin.setBackgroundResource(R.drawable.once_login_bind);
            btnLogin.setEnabled(false);
        } else {
            btnLogin.setBackgroundResource(R.drawable.input_btn_hover);
            btnLogin.setEnabled(true);
        }
    }

    /**
     * Clicks on these four ids reach this method through the listeners set in
     * FastRegisterActivity_ViewBinding.
     */
    @OnClick({R.id.img_back, R.id.v2_tv_xieyi, R.id.v2_tv_shengming, R.id.btn_login})
    public void ViewOnClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.v2_tv_xieyi:
                // 用户协议
                NewsActivity.actionStart(this, Constants.agreement, "用户协议");
                break;
            case R.id.v2_tv_shengming:
                // 隐私说明
                NewsActivity.actionStart(this, Constants.privacy, "隐私政策");
                break;
            case R.id.btn_login:
                // 点击注册
                bindPhone();
                break;
            default:
                break;
        }
    }


    /**
     * Checks run in order and stop at the first failure with a toast: empty password, empty
     * confirmation, mismatch, then a missing invite when it is required. Both passwords are
     * compared after trimming, so "abc " and "abc" match. Only when every check passes is actBind
     * called.
     */
    public void bindPhone() {
        if (TextUtils.isEmpty(etPsw.getText().toString().trim())) {
            T.showShort(this, "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(etPswtwo.getText().toString().trim())) {
            T.showShort(this, "请输再次确认");
            return;
        }
        if (!etPswtwo.getText().toString().trim().equals(etPsw.getText().toString().trim())) {
            T.showShort(this, "抱歉！两次输入密码不一致");
            return;
        }
        if ("1".equals(Constants.invite_code) && TextUtils.isEmpty(etFour.getText().toString().trim())) {
            T.showShort(this, "请输入邀请码");
            return;
        }
        actBind();
    }

    private void actBind() {
        //绑定手机号
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("pwd1", etPsw.getText().toString().trim());
        params.put("pwd2", etPswtwo.getText().toString().trim());
        params.put("auth_code", etFour.getText().toString().trim());
        // A non-empty invite field is sorted by trimmed length: 7 or more is treated as a phone
        // number, checked with CheckUtil.isMobile and sent as referrer_phone (for example 11
        // digits); 5 or fewer is rejected. So only a 6-character value is sent as auth_code in
        // place of the one put above.
        if (!TextUtils.isEmpty(etFour.getText().toString().trim())) {
            if (etFour.getText().toString().trim().length() >= 7) {
                if (!CheckUtil.isMobile(etFour.getText().toString())) {
                    showToast("手机号格式不正确");
                    return;
                }
                params.put("referrer_phone", etFour.getText().toString());
            } else {
                if (etFour.getText().toString().trim().length() <= 5) {
                    showToast("邀请码长度不能小于6位");
                    return;
                }
                params.put("auth_code", etFour.getText().toString());
            }
        }

        // The network check comes after all field validation, so a format error is reported before
        // a connectivity error.
        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }
        HttpUtils.post1("https://api.service.example//app.php?c=UserAccount&a=loginMobPhone", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog("正在跳转登录...");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // new String(byte[]) decodes with the platform default charset; the code is
                // compared as the string "0".
                String result = new String(responseBody);
                JSONObject json;
                try {
                    json = new JSONObject(result);
                    String code = json.optString("code");
                    String msg = json.optString("msg");
                    // token and uid are read with getString, which throws JSONException when they
                    // are absent; the catch below only logs, so the toast and the saved phone from
                    // earlier steps remain.
                    if ("0".equalsIgnoreCase(code)) {
                        showToast("绑定成功");
                        SPUtils.saveStringData(FastRegisterActivity.this, "phone", phone);
                        // 存储用户信息
                        mAcache.put("token", json.getString("token"));
                        // group_id is stored as the fixed value "1" here, and the UserBean below
                        // gets the same value.
                        mAcache.put("group_id", "1");
                        mAcache.put("accout", phone);

                        CaiNiaoApplication.setUserBean(new UserBean(json.getString("uid"), "1", json.getString("token")));

                        SPUtils.saveStringData(FastRegisterActivity.this, "token", json.getString("token"));
                        SPUtils.saveStringData(FastRegisterActivity.this, "uid", json.getString("uid"));

                        //finish上一个Activity
                        finishPreActivity();
                        finish();


                    } else {
                        // A non-zero code shows the server's msg text.
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.d("BaseActivity", e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable e) {
                // Transport or HTTP failures show the throwable's message.
                showToast(e.getMessage());
            }
        });
    }

}
