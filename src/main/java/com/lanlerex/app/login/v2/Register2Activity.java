/*
 * Second step of phone registration: it validates a password typed twice plus an invite field,
 * then posts the registration together with the phone, code and status carried by the launching
 * Intent. If that succeeds, it logs the same account in and opens the main screen. initUI must run
 * before initData and initListener, because it inflates the layout and binds the views they use.
 * Edits to either password field toggle the register button. A click runs actReg, which builds the
 * request for registerData; that request's success calls actLogin, which stores the session.
 */
package com.lanlerex.app.login.v2;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.mob.pushsdk.MobPush;
import com.lanlerex.app.CaiNiaoApplication;
import com.lanlerex.app.MainActivity;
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

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the TextWatcher for both password fields so that afterTextChanged can gate the register
 * button; the other two callbacks are empty.
 */
public class Register2Activity extends BaseActivity implements TextWatcher {

    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_pswtwo)
    EditText etPswtwo;
    @BindView(R.id.et_four)
    EditText etFour;
    @BindView(R.id.btn_reg)
    Button btnReg;
    /**
     * Must be ticked before any registration request is sent.
     */
    @BindView(R.id.tongyi_yinsicheck)
    CheckBox tongyi_yinsicheck;
    /**
     * Receives the token, group id and account after a successful login.
     */
    private ACache mAcache;
    /**
     * Values from the previous registration step, read in initData and sent unchanged with the
     * registration; phone is also the login account afterwards.
     */
    private String phone;
    private String code;
    private String status;

    @Override
    protected void initUI() {

        setContentView(R.layout.activity_reg_step2);
        ButterKnife.bind(this);
        // Starts disabled because both password fields start empty; afterTextChanged enables it.
        btnReg.setEnabled(false);
        mAcache = ACache.get(this);

    }

    @Override
    protected void initData() {

        // The launching Intent must carry an extras bundle with the phone, code and status keys.
        phone = getIntent().getExtras().getString("phone");
        code = getIntent().getExtras().getString("code");
        status = getIntent().getExtras().getString("status");

        // Prefills the invite field with any saved "inviteCode" preference, or leaves it empty.
        String invite_code = SPUtils.getStringData(this, "inviteCode", "");
        etFour.setText(invite_code);
        // Constants.invite_code equal to "1" makes the invite field required; actReg applies the
        // same check before submitting.
        if ("1".equals(Constants.invite_code)) {
            etFour.setHint("点此输入邀请码(必填)");
        } else {
            etFour.setHint("点此输入邀请码(选填)");
        }
    }

    @Override
    protected void initListener() {

        etPsw.addTextChangedListener(this);
        etPswtwo.addTextChangedListener(this);

    }

    /**
     * One handler serves four clickable views, wired through the generated binding class.
     */
    @OnClick({R.id.btn_reg, R.id.img_back, R.id.v2_tv_shengming, R.id.v2_tv_xieyi})
    public void ViewOnClicked(View view) {

        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_reg:
                // Registration proceeds only with the box ticked; otherwise a short toast is shown
                // and nothing is sent.
                if (tongyi_yinsicheck.isChecked()) {
                    actReg();
                } else {
                    T.showShort(this, "请勾选同意隐私声明");
                }
                break;
            case R.id.v2_tv_xieyi:
                NewsActivity.actionStart(this, Constants.agreement, "用户协议");
                break;
            case R.id.v2_tv_shengming:
                NewsActivity.actionStart(this, Constants.privacy, "隐私政策");
                break;

        }

    }

    public void actReg() {

        // The checks run in order, and the first failure shows a toast and returns before any
        // request is built.
        String pwd1 = getTextEditValue(etPsw);
        String pwd2 = getTextEditValue(etPswtwo);
        if (TextUtils.isEmpty(pwd1)) {
            showToast("请输入6-18位数字、字母或符号的密码");
            return;
        }
        if (TextUtils.isEmpty(pwd2)) {
            showToast("请再次输入密码");
            return;
        }
        // Exact comparison, so "abc123" and "abc123 " count as different.
        if (!pwd1.equals(pwd2)) {
            showToast("抱歉两次输入密码不一致");
            return;
        }
        if ("1".equals(Constants.invite_code)) {
            if (TextUtils.isEmpty(getTextEditValue(etFour))) {
                showToast("请输入邀请码或手机号");
                return;
            }
        }
        RequestParams params = new RequestParams();
        // Routes a non-empty invite value by its trimmed length. Seven or more characters must be
        // a valid mobile number, so an 11-digit number is sent as referrer_phone. Exactly six
        // characters is sent as auth_code, so "A1B2C3" passes. One to five characters, or
        // whitespace only (trimmed length 0), is rejected with a toast.
        if (!TextUtils.isEmpty(getTextEditValue(etFour))) {
            if (getTextEditValue(etFour).trim().length() >= 7) {
                if (CheckUtil.isMobile(getTextEditValue(etFour))) {
                    params.put("referrer_phone", getTextEditValue(etFour));
                } else {
                    showToast("手机号格式不正确");
                    return;
                }
            } else if (getTextEditValue(etFour).trim().length() > 5) {
                params.put("auth_code", getTextEditValue(etFour));
            } else {
                showToast("邀请码格式不正确");
                return;
            }
        }
        // The untrimmed invite value was added above; these fields are always sent.
        params.put("phone", phone);
        params.put("code", code);
        params.put("status", status);
        params.put("pwd1", pwd1);
        params.put("pwd2", pwd2);
        registerData(params);

    }


    public void registerData(RequestParams params) {

        // When offline, only a toast is shown and no request is made.
        if (CommonUtils.isNetworkAvailable()) {
            HttpUtils.post(true, "https://api.host.example//app.php?c=UserAccount&a=register", params, new AsyncHttpResponseHandler() {

                @Override
                public void onStart() {
                    super.onStart();
                    showLoadingDialog("正在注册...");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    closeLoadingDialog();
                }

                // The "code" value is compared as the string "0" for success, and the server
                // message is shown in both cases. On success, login runs with the phone from the
                // Intent and the current text of the first password field.
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                    String result = new String(responseBody);
                    LogUtils.d("BaseActivity", result);
                    try {
                        JSONObject json = new JSONObject(result);
                        String errorCode = json.optString("code");
                        String errorMsg = json.optString("msg");
                        if ("0".equalsIgnoreCase(errorCode)) {
                            showToast(errorMsg);
                            actLogin(phone, getTextEditValue(etPsw));
                        } else {
                            showToast(errorMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        LogUtils.d("BaseActivity", e.toString());

                    }
                }

                // Network or HTTP failures show the throwable's message as a toast.
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    LogUtils.d("BaseActivity", error.getMessage());
                    showToast(error.getMessage());
                }
            });

        } else {
            showToast(getResources().getString(R.string.error_network));
        }
    }

    /**
     * Logs in with the just-registered account, stores the returned session and opens
     * MainActivity; it is called only after a successful registration.
     */
    private void actLogin(final String phone, final String psd) {
        RequestParams params = new RequestParams();
        params.put("account", phone);
        params.put("pwd", psd);
        HttpUtils.post("https://api.host.example//app.php?c=UserAccount&a=login", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                LogUtils.e("BaseActivity", "onFailure()--" + responseString);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // the response carries the login token, so only the status is logged
                LogUtils.e("BaseActivity", "onSuccess()--" + statusCode);

                try {
                    JSONObject json = new JSONObject(responseString);
                    // optInt returns 0 when "code" is missing or not numeric, and that value takes
                    // the success branch below.
                    int errorCode = json.optInt("code");
                    String errorMsg = json.optString("msg");
                    String uid = json.optString("uid");
                    String group_id = json.optString("group_id");
                    String token = json.optString("token");
                    if (errorCode == 0) {
                        // The session goes into SPUtils, ACache and the application-wide UserBean,
                        // so later screens can read it from any of these stores.
                        SPUtils.saveStringData(Register2Activity.this, "phone", phone);
                        mAcache.put("token", token);
                        mAcache.put("group_id", group_id);
                        mAcache.put("accout", phone);
                        SPUtils.saveStringData(Register2Activity.this, "token", token);

                        CaiNiaoApplication.setUserBean(new UserBean(uid, group_id, token));
                        SPUtils.saveStringData(Register2Activity.this, "token", token);
                        SPUtils.saveStringData(Register2Activity.this, "uid", uid);


                        //设置别名
                        JPushInterface.setAlias(Register2Activity.this, uid, new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {
                                // Only result 0 is logged; other result codes are ignored.
                                if (i == 0) {
                                    System.out.println("jpush alias@@@@@别名设置成功");
                                }
                            }
                        });

                        // The second push service also gets the uid as its alias.
                        MobPush.setAlias(uid);

                        SPUtils.saveStringData(Register2Activity.this, "is", "1");
                        Intent intent = new Intent();
                        intent.setClass(Register2Activity.this, MainActivity.class);
                        // MainActivity is started with FLAG_ACTIVITY_NEW_TASK; this screen itself
                        // is not finished here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        ToastUtils.showShortToast(Register2Activity.this, errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("服务器错误");
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button is enabled only when both password fields hold non-blank text after trimming;
        // for example, "   " in either field keeps it disabled.
        if ("".equals(etPsw.getText().toString().trim()) || "".equals(etPswtwo.getText().toString().trim())
                ) {

            btnReg.setBackgroundResource(R.drawable.once_login_bind);
            btnReg.setEnabled(false);

        } else {
            btnReg.setBackgroundResource(R.drawable.input_btn_hover);
            btnReg.setEnabled(true);

        }

    }
}
