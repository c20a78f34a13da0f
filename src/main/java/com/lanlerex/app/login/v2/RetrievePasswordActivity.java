/*
 * Drives a two-step password reset screen. The first press of the action button posts the phone
 * number to the server, and when the reply code is "103" a verification code is requested.
 * Constants.sms_type picks the route: SMSSDK after submitting the privacy grant to MobSDK, or a
 * second server endpoint. Either success path shows the code row, starts a 60-second resend
 * countdown and moves step from 1 to 2, so the next press of the same button runs reset(), which
 * checks the form fields and posts phone, code and password. An SMSSDK handler registered in
 * initData turns SDK errors into toasts and is unregistered in onDestroy.
 */
package com.lanlerex.app.login.v2;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.NewsActivity;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.common.ACache;
import com.lanlerex.app.common.CommonUtils;
import com.lanlerex.app.common.LogUtils;
import com.lanlerex.app.common.T;
import com.lanlerex.app.config.Constants;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.utils.CheckUtil;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class RetrievePasswordActivity extends BaseActivity {

    @BindView(R.id.btn_action)
    Button btnAction;//重置密码
    @BindView(R.id.tv_code)
    TextView tvCode;
    /**
     * Countdown that makes tvCode unclickable and shows the remaining seconds; created in initUI
     * and started after a code request succeeds.
     */
    private TimeCount time;

    @BindView(R.id.et_phone)
    EditText etPhone;//电话号码
    @BindView(R.id.et_yzm)
    EditText etYzm;//验证码
    @BindView(R.id.et_psw)
    EditText etPsw;//新密码
    @BindView(R.id.et_pswtwo)
    EditText etPswTwo;//确认密码
    @BindView(R.id.tongyi_yinsicheck)
    CheckBox tongyi_yinsicheck;//隐私
    @BindView(R.id.ll_code)
    LinearLayout llCoce;
    private ACache mAcache;
    /**
     * Selects what a press of btnAction does: 1 requests a code, any other value submits the
     * reset. It is incremented on each successful code request and never set back, so a resend
     * through tv_code makes it 3, which still takes the reset branch.
     */
    private int step = 1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_retrieve_password);
        ButterKnife.bind(this);

        // 倒计时
        time = new TimeCount(60000, 1000);
        // CACHE工具
        mAcache =  ACache.get(this);
        // The button starts disabled and the code row hidden; the phone watcher enables the button
        // once CheckUtil.isMobile accepts the input.
        btnAction.setEnabled(false);
        llCoce.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        // Only unsuccessful SMSSDK events are handled; data is cast to Throwable, whose message
        // processError expects to be JSON.
        eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result != SMSSDK.RESULT_COMPLETE)
                {
                    ((Throwable)data).printStackTrace();
                    processError(data);
                }
            }
        };
        //注册事件监听器
        SMSSDK.registerEventHandler(eh);
    }


    /**
     * Parses the Throwable's message as JSON and toasts its "detail" text when non-empty; a
     * message that is not JSON, or data that is not a Throwable, ends in the catch and is only
     * logged.
     */
    private void processError(Object data) {

        try {
            ((Throwable)data).printStackTrace();
            Throwable throwable = (Throwable) data;

            JSONObject object = new JSONObject(throwable.getMessage());
            String des = object.optString("detail");
            int status = object.optInt("status");
            if (!TextUtils.isEmpty(des)) {
                showToast(des);
            }
        }catch (Exception e){
            Log.w("BaseActivity", "", e);
        }
    }

    EventHandler eh;
    @Override
    protected void initListener() {
        // Both watchers write the same button state, so whichever field changed last decides
        // whether btnAction is enabled and which background it shows.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank input, or input CheckUtil.isMobile rejects, disables the button;
                // surrounding spaces are trimmed before both checks.
                if (!"".equals(s.toString().trim())&&CheckUtil.isMobile(s.toString().trim())){
                    btnAction.setBackgroundResource(R.drawable.input_btn_hover);
                    btnAction.setEnabled(true);
                }else {
                    btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                    btnAction.setEnabled(false);
                }
            }
        });
        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-blank code shows both password fields and enables the button; clearing
                // the code hides them again but keeps their text.
                if (!"".equals(s.toString().trim())){
                    etPsw.setVisibility(View.VISIBLE);
                    etPswTwo.setVisibility(View.VISIBLE);
                    btnAction.setBackgroundResource(R.drawable.input_btn_hover);
                    btnAction.setEnabled(true);
                }else {
                    etPsw.setVisibility(View.GONE);
                    etPswTwo.setVisibility(View.GONE);
                    btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                    btnAction.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.img_back,
            R.id.btn_action,
            R.id.v2_tv_xieyi,
            R.id.v2_tv_shengming,
            R.id.tv_code})
    public void ViewOnClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_action:
                // The privacy checkbox gates both steps of the action button, but not the tv_code
                // resend link handled below.
                if (!tongyi_yinsicheck.isChecked()){
                    T.showShort(this,"请勾选同意隐私声明");
                    return;
                }
                // step is changed only in the success callbacks of the code requests, so a failed
                // request leaves the button on step 1.
                if (step==1){
                    String phone = getTextEditValue(etPhone); //手机号
                    if (TextUtils.isEmpty(phone)){
                        showToast("请输入您的手机号码");
                        return;
                    }
                    codeAction(phone);
                }else {
                    reset();
                }

                break;
            // Resend path: requests a new code without checking the checkbox or step; while the
            // countdown runs, tvCode is unclickable.
            case R.id.tv_code: //code
                String phone = getTextEditValue(etPhone); //手机号
                if (TextUtils.isEmpty(phone)){
                    showToast("请输入您的手机号码");
                    return;
                }
               codeAction(phone);
                break;

            case R.id.v2_tv_shengming:
                NewsActivity.actionStart(this,Constants.privacy,"隐私政策");
                break;
            case R.id.v2_tv_xieyi:
                NewsActivity.actionStart(this,Constants.agreement,"用户协议");
                break;
        }
    }
    /**
     * First server call: posts the phone number and, on reply code "103", hands off to the SMS
     * route chosen by Constants.sms_type; any other code is reported as an unregistered number. An
     * sms_type other than "1" or "2" shows the success toast but sends nothing.
     */
    private void codeAction(final String phone){
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        HttpUtils.post("https://api.app.example//app.php?c=MobSms&a=mobPhoneLogin", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Paired with closeLoadingDialog in onFinish, which runs after both success and
                // failure.
                showLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String json = new String(responseBody);
                LogUtils.e("BaseActivity", "onSuccess()--" + json);
                try {
                    JSONObject mJSONObject = new JSONObject(json);
                    String code = mJSONObject.optString("code");
                    String msg = mJSONObject.optString("msg");
                    // The code is compared as a string, so a numeric 103 in the JSON also matches
                    // through optString.
                    if ("103".equalsIgnoreCase(code)) { //获取手机号验证码返回数据
                        showToast(getResources().getString(R.string.get_verification_code_success));
                        switch (Constants.sms_type) {
                            case "1"://mob
                                submitPrivacyGrantResult(phone);
                                break;
                            case "2"://阿里
                                sendCode(phone);
                                break;
                        }
                    } else {
                        showToast("该手机号码暂未注册！");
                    }

                } catch (JSONException e) {
                    LogUtils.i("BaseActivity", e.toString());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Transport failures are only logged, with no toast; the loading dialog is still
                // closed by onFinish.
                LogUtils.e("BaseActivity", "onFailure()--" + error.toString());
            }
        });
    }
    /**
     * 获取验证码
     */
    public void sendCode(final String phone) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        HttpUtils.post("https://api.app.example//app.php?c=SmsAliyun&a=Send", params,new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The reply can arrive after the screen has closed; returning here keeps the
                // handler from touching views of a destroyed activity.
                if (getComeActivity().isDestroyed()) {
                    return;
                }
                try {
                    T.showShort(getComeActivity(), new JSONObject(responseString).getString("msg"));
                    // Only code 0 advances to step 2. The body is parsed twice, once for the msg
                    // toast and once for the code, and a missing "msg" throws before the code is
                    // read, so the step does not advance.
                    if (new JSONObject(responseString).getInt("code")==0){
                        llCoce.setVisibility(View.VISIBLE);
                        time.start();
                        btnAction.setText("确认");
                        btnAction.setEnabled(false);
                        btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                        step++;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                // The raw response text is shown as the toast, whatever form the server gave it.
                showToast(responseString);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }
    /**
     * 提交隐私授权结果后通过Mob获取验证码
     *
     * @param phone
     */
    private void submitPrivacyGrantResult(final String phone) {
        // The grant is submitted before every SMSSDK request. The UI moves to step 2 in onComplete
        // before the code is requested, so later SMSSDK errors arrive only through the handler
        // from initData.
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                llCoce.setVisibility(View.VISIBLE);
                time.start();
                btnAction.setText("确认");
                btnAction.setEnabled(false);
                btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                step++;
                // An empty template uses the call without a template id, with country code "86";
                // otherwise the template id is passed first.
                if ("".equals(Constants.mob_template)){
                    SMSSDK.getVerificationCode("86", phone);
                }else {
                    SMSSDK.getVerificationCode(Constants.mob_template, "86", phone);
                }

            }

            @Override
            public void onFailure(Throwable error) {
                showToast("获取验证码失败！");
            }
        });
    }

    /**
     * 提交
     */
    public void reset() {
        // Checks run in order and stop at the first failure: phone, code, password, confirmation,
        // then equality. Only emptiness and equality are tested, so a one-character password that
        // matches passes.
        String phone = getTextEditValue(etPhone); //手机号
        String code = getTextEditValue(etYzm); //验证码
        String pwd = getTextEditValue(etPsw);
        String pwd2 = getTextEditValue(etPswTwo);
        if (TextUtils.isEmpty(phone)){
            showToast("请输入您的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)){
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)){
            showToast("请输入6-18位数字、字母或符号的密码");
            return;
        }
        if (TextUtils.isEmpty(pwd2)){
            showToast("请输入6-18位数字、字母或符号的密码");
            return;
        }
        if (!pwd.equals(pwd2)){
            showToast("抱歉两次输入密码不一致");
            return;
        }
        // Only the first password is sent; the confirmation serves just for the equality check
        // above.
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("code", code);
        params.put("pwd", pwd);
        retrieveData(params);
    }

    /**
     * 找回密码请求数据
     */
    public void retrieveData(RequestParams params) {
        // 判断网络信号
        if (!CommonUtils.isNetworkAvailable()) {
            // Offline, no request is made, so the loading dialog never appears.
            showToast(getResources().getString(R.string.error_network));
            return;
        }
        HttpUtils.post(true, "https://api.app.example//app.php?c=UserAccount&a=findPwdByPhone", params, new AsyncHttpResponseHandler() {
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

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String json = new String(responseBody);
                LogUtils.d("BaseActivity", json);
                try {
                    JSONObject mJSONObject = new JSONObject(json);
                    String code = mJSONObject.optString("code");
                    String msg = mJSONObject.optString("msg");
                    // Code "0" shows the server msg and closes the screen; any other code shows
                    // msg and keeps the form open.
                    if ("0".equalsIgnoreCase(code)) {

                        showToast(msg);
                        finish();

                    } else {
                        showToast(msg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.d("BaseActivity", e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The Throwable's message is both logged and toasted.
                LogUtils.d("BaseActivity", error.getMessage());
                showToast(error.getMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the handler registered in initData so SMSSDK no longer calls into this activity
        // after it is destroyed.
        SMSSDK.unregisterEventHandler(eh);
    }

    /**
     * Inner class, so its callbacks reach tvCode and the resources of the enclosing activity.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setClickable(false);
            // Integer division truncates: 59,500 ms remaining shows 59.
            tvCode.setText("倒计时" + millisUntilFinished / 1000 + getResources().getString(R.string.seconds_after));
        }

        @SuppressLint("NewApi")
        @Override
        public void onFinish() {
            // At the end of the 60-second run, restores the label and makes tvCode clickable for a
            // resend.
            tvCode.setText(getResources().getString(R.string.get_verification_code));
            tvCode.setClickable(true);
        }
    }

}
