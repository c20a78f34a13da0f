/*
 * Signs a user in with phone number and password. onResume refills both fields from preferences
 * each time the screen shows. A login click first requires the privacy checkbox, then getData
 * checks the network, phone format and password and posts them. On code 0 it stores the user data
 * in preferences, ACache and the application's UserBean, registers the uid as a push alias with
 * two push services, calls finishPreActivity, starts requestShopData and finishes; requestShopData
 * saves the returned shop data as a JSON string.
 */
package com.lanlerex.app.login.v2;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.mob.pushsdk.MobPush;
import com.lanlerex.app.CaiNiaoApplication;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.NewsActivity;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.DataBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.bean.UserBean;
import com.lanlerex.app.common.ACache;
import com.lanlerex.app.common.CommonUtils;
import com.lanlerex.app.common.LogUtils;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.common.T;
import com.lanlerex.app.config.Constants;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.utils.CheckUtil;

import cz.msebera.android.httpclient.Header;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_psd)
    EditText et_psd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tongyi_yinsicheck)
    CheckBox tongyi_yinsicheck;
    private ACache mAcache;
    /**
     * Assigned to the current instance in initUI and replaced by each new instance.
     */
    public static Activity activity;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_phone_login_step2);
        ButterKnife.bind(this);
        activity = this;

    }

    @Override
    protected void initData() {
        mAcache = ACache.get(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so text typed before leaving the screen is replaced by the stored
        // "phone" and "pwd" values, or "" when absent.
        et_account.setText(SPUtils.getStringData(this, "phone", ""));
        et_psd.setText(SPUtils.getStringData(this, "pwd", ""));
    }

    @OnClick({R.id.btn_login, R.id.v2_tv_xieyi, R.id.v2_tv_shengming, R.id.img_back, R.id.tv_register, R.id.tv_forgot})
    public void ViewOnClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // 点击登录
                if (!tongyi_yinsicheck.isChecked()) {
                    T.showShort(this, "请勾选同意隐私声明");
                    return;
                }
                String account = getTextEditValue(et_account);
                String psd = getTextEditValue(et_psd);
                getData(account, psd);

                break;
            case R.id.tv_register:
                openActivity(RegisterActivity.class);
                break;
            case R.id.tv_forgot:
                openActivity(RetrievePasswordActivity.class);
                break;
            case R.id.v2_tv_xieyi:
                // 用户协议
                NewsActivity.actionStart(this, Constants.agreement, "用户协议");
                break;
            case R.id.v2_tv_shengming:
                // 隐私说明
                NewsActivity.actionStart(this, Constants.privacy, "隐私政策");
                break;
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 登录接口
     */
    private void getData(final String account, final String psd) {
        // Checks run in order: network, phone format via CheckUtil.isMobile, then a blank
        // password.
        if (!CommonUtils.isNetworkAvailable()) {
            showToast(getResources().getString(
                    R.string.error_network));
            return;
        }
        if (!CheckUtil.isMobile(account)) {
            T.showShort(this, "请输入正确的手机号");
            return;
        }
        // Only this blank test trims the password; the untrimmed value is what gets sent.
        if ("".equals(psd.trim())) {
            T.showShort(this, "请输入密码");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("account", account);
        params.put("pwd", psd);

        HttpUtils.post("https://api.service.example//app.php?c=UserAccount&a=login", params,
                new TextHttpResponseHandler() {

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

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          String responseString) {
                        LogUtils.e("BaseActivity", "onSuccess()");
                        try {
                            JSONObject json = new JSONObject(responseString);
                            // optInt yields 0 when "code" is absent or not a number, and 0 is the
                            // value tested as success below.
                            int code = json.optInt("code");
                            String msg = json.optString("msg");
                            // The optString reads give "" for missing keys, so these lines never
                            // throw; only the JSONObject constructor can reach the catch.
                            String uid = json.optString("uid");
                            String group_id = json.optString("group_id");
                            String token = json.optString("token");
                            if (code == 0) {
                                // 登陆成功
                                //存储用户信息

                                SPUtils.saveStringData(LoginActivity.this, "phone", et_account.getText().toString());

                                mAcache.put("token", token);
                                mAcache.put("group_id", group_id);
                                mAcache.put("accout", account);

                                SPUtils.saveStringData(LoginActivity.this, "token", token);

                                CaiNiaoApplication.setUserBean(new UserBean(uid, group_id, token));

                                SPUtils.saveStringData(LoginActivity.this, "token", token);
                                SPUtils.saveStringData(LoginActivity.this, "uid", uid);
                                // commission is stored as the int "rate"; optInt gives 0 when it
                                // is missing.
                                SPUtils.saveIntData(LoginActivity.this, "rate", json.optInt("commission"));

                                // The push alias is the uid; the callback only prints when the
                                // result code is 0.
                                JPushInterface.setAlias(LoginActivity.this, uid, new TagAliasCallback() {
                                    @Override
                                    public void gotResult(int i, String s, Set<String> set) {
                                        if (i == 0) {
                                            System.out.println("jpush alias@@@@@别名设置成功");
                                        }
                                    }
                                });

                                MobPush.setAlias(uid);

                                SPUtils.saveStringData(LoginActivity.this, "is", "1");

                                //finish上一个Activity
                                finishPreActivity();

                                // requestShopData reads the token back from preferences, so it has
                                // to run after the token was saved above.
                                requestShopData();

                                finish();


                            } else {
                                // A non-zero code shows the server's msg.
                                ToastUtils.showShortToast(LoginActivity.this, msg);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not valid JSON ends up here and shows a generic error
                            // toast.
                            showToast("服务器错误");
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        // HTTP failures are only logged; no toast appears, and onFinish still
                        // closes the dialog.
                        LogUtils.e("BaseActivity", "onFailure()--"
                                + responseString);
                    }
                });

    }

    /**
     * 店铺信息
     */
    private void requestShopData() {
        // Sends the stored token with type "shop"; the token is "" if none is stored.
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", SPUtils.getStringData(this, "token", ""));
        requestParams.put("type", "shop");
        HttpUtils.post("https://api.service.example//app.php/User/loginSession", requestParams, new onOKJsonHttpResponseHandler<DataBean>(new TypeToken<Response<DataBean>>() {
        }) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Response<DataBean> response) {
                // Only a successful response is kept: its data is re-serialised with Gson and
                // saved under "dataBeanJson". Failures are ignored.
                if (response.isSuccess()) {
                    // 请求成功
                    String dataBeanJson = new Gson().toJson(response.getData());
                    SPUtils.saveStringData(LoginActivity.this, "dataBeanJson", dataBeanJson);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

}
