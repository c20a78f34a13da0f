/*
 * Drives a two-step phone sign-up screen. The first press of the action button asks the server
 * whether the entered number may register, and only a reply with code "109" leads on to sending an
 * SMS code. That code is sent either through the Mob SMS SDK or through a server endpoint, chosen
 * by Constants.sms_type. A successful send reveals the code row, starts a 60-second resend
 * countdown and raises step, so the next press checks the code with the server and, on code 0,
 * opens Register2Activity. Both stages share the step field and the single action button.
 */
package com.lanlerex.app.login.v2;

import android.annotation.SuppressLint;
import android.os.Bundle;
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

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.NewsActivity;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.common.ACache;
import com.lanlerex.app.common.LogUtils;
import com.lanlerex.app.common.T;
import com.lanlerex.app.config.Constants;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.utils.CheckUtil;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_action)
    Button btnAction;
    @BindView(R.id.ll_code)
    LinearLayout llCoce;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tongyi_yinsicheck)
    CheckBox tongyi_yinsicheck;
    /**
     * Countdown that locks the resend label; built once in initUI and restarted on each successful
     * send.
     */
    private TimeCount time;
    /**
     * Starts at 1 until a code is sent. Each successful send in sendCode or
     * submitPrivacyGrantResult adds one, and any value other than 1 makes the action button run
     * nextAction instead of getData.
     */
    private int step = 1;
    private ACache mAcache;
    /**
     * Kept so onDestroy can unregister the same handler that initData registered.
     */
    EventHandler eh = null;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
        // 60,000 ms in total with 1,000 ms ticks, so the label counts down for about sixty
        // seconds.
        time = new TimeCount(60000, 1000);
        mAcache = ACache.get(this);
        // Starts disabled with the code row hidden; the phone watcher enables the button once a
        // valid mobile number is typed.
        btnAction.setEnabled(false);
        llCoce.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // Only failed SMS SDK events are handled; a completed result does nothing here,
                // because submitPrivacyGrantResult already switched the UI when it issued the
                // request.
                if (result != SMSSDK.RESULT_COMPLETE) {
                    ((Throwable) data).printStackTrace();
                    RegisterActivity.this.processError(data);
                }
            }
        };
        SMSSDK.registerEventHandler(eh);
    }

    // 异常处理方法
    private void processError(Object data) {
        try {
            Throwable throwable = ((Throwable) data);
            throwable.printStackTrace();
            // The SDK error message is parsed as JSON; a message that is not JSON throws and is
            // only logged, so no toast appears.
            JSONObject object = new JSONObject(throwable.getMessage());
            String des = object.optString("detail");
            object.optInt("status");
            // A non-empty "detail" field is shown as a toast; when it is absent or empty nothing
            // is shown.
            if (!android.text.TextUtils.isEmpty(des)) {
                showToast(des);
                return;
            }
        } catch (Exception e) {
            Log.w("BaseActivity", "", e);
        }
    }


    @Override
    protected void initListener() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables the button only for non-blank text that CheckUtil.isMobile accepts. Both
                // watchers write to the same button, so whichever field was edited last decides
                // its state.
                if (!"".equals(s.toString().trim()) && CheckUtil.isMobile(s.toString().trim())) {
                    btnAction.setBackgroundResource(R.drawable.input_btn_hover);
                    btnAction.setEnabled(true);
                } else {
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
                // In the second step any non-blank code enables the button; nextAction rechecks
                // the phone and code before anything is sent.
                if (!"".equals(s.toString().trim())) {
                    btnAction.setBackgroundResource(R.drawable.input_btn_hover);
                    btnAction.setEnabled(true);
                } else {
                    btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                    btnAction.setEnabled(false);
                }
            }
        });
    }

    private void getData() {
        //获取数据  请求数据
        String phone = etPhone.getText().toString().trim();
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        // Posts the phone number; the reply's "code" decides whether a verification code is
        // requested.
        HttpUtils.post("https://api.service.example//app.php?c=MobSms&a=mobPhoneLogin",
                params, new AsyncHttpResponseHandler() {

                    //开始访问网络
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    //成功加载数据
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String json = new String(responseBody);
                        try {
                            JSONObject result = new JSONObject(json);
                            String code = result.optString("code");
                            result.optString("msg");
                            // Only the code "109" proceeds to codeAction. Every other value,
                            // including a missing one that optString reads as an empty string,
                            // shows the number-in-use toast.
                            if("109".equalsIgnoreCase(code)){
                                codeAction();
                            }else{
                                showToast("该手机号码已被使用");
                            }
                        } catch (JSONException e) {
                            // Unparseable bodies are only logged, leaving the screen in step 1 so
                            // the user can press again.
                            LogUtils.i("BaseActivity", e.toString());
                        }
                    }

                    //失败结果
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        LogUtils.e("BaseActivity", "onFailure()--" + error.toString());
                    }

                    //访问网络结束
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish follows both success and failure, so the dialog opened in
                        // onStart is closed either way.
                        closeLoadingDialog();
                    }
                });
    }


    @OnClick({R.id.img_back, R.id.tv_code, R.id.btn_action, R.id.v2_tv_xieyi, R.id.v2_tv_shengming})
    public void ViewOnClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Resend path: it calls codeAction directly and skips the server check in getData. The
            // countdown keeps this label unclickable while it runs.
            case R.id.tv_code:
                codeAction();
                break;
            case R.id.btn_action:
                // The privacy checkbox gates both steps of the action button, but not the tv_code
                // resend label.
                if (!tongyi_yinsicheck.isChecked()) {
                    T.showShort(this, "请勾选同意隐私声明");
                    return;
                }
                if (step == 1) {
                    getData();
                } else {
                    nextAction();
                }
                break;
            case R.id.v2_tv_xieyi:
                NewsActivity.actionStart(this, Constants.agreement, "用户协议");
                break;
            case R.id.v2_tv_shengming:
                NewsActivity.actionStart(this, Constants.privacy, "隐私政策");
                break;
            default:
                break;
        }
    }

    /**
     * 获取短信验证码
     */
    public void codeAction() {
        String phone = etPhone.getText().toString().trim();
        // Type "1" sends through the Mob SDK after submitting privacy consent, and "2" through the
        // server endpoint; any other value sends nothing and leaves step unchanged.
        switch (Constants.sms_type) {
            case "1":
                submitPrivacyGrantResult(phone);
                break;
            case "2":
                sendCode(phone);
                break;
            default:
                break;
        }
    }

    /**
     * 下一步
     */
    public void nextAction() {
        // Checks run in order: empty phone, empty code, then phone format. Only the first failing
        // check is toasted.
        if (TextUtils.isEmpty(getTextEditValue(etPhone))) {
            showToast("请输入您的手机号");
            return;
        } else if (TextUtils.isEmpty(getTextEditValue(etYzm))) {
            showToast("请输入验证码");
            return;
        } else if (!CheckUtil.isMobile(getTextEditValue(etPhone))) {
            showToast("手机号码格式步正确");
            return;
        }
        checkSMS(getTextEditValue(etPhone), getTextEditValue(etYzm));
    }


    /**
     * 验证短信验证码
     *
     * @param phone
     * @param code
     */
    public void checkSMS(String phone, String code) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("code", code);
        HttpUtils.post("https://api.service.example//app.php?c=UserAccount&a=smsValidation",
                params, new TextHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }


                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String str) {
                        // Skips all UI work if the activity from getComeActivity was destroyed
                        // before the reply arrived.
                        if (getComeActivity().isDestroyed()) {
                            return;
                        }
                        try {
                            // The server "msg" is always toasted first; a missing "msg" or "code"
                            // throws and is only printed.
                            T.showShort(getComeActivity(), new JSONObject(str).getString("msg"));
                            // On code 0 the phone and code are read again from the fields, not
                            // from the parameters. They are passed to Register2Activity together
                            // with the server's data.status.
                            if (new JSONObject(str).getInt("code") == 0) {
                                JSONObject data = new JSONObject(str).getJSONObject("data");
                                Bundle bundle = new Bundle();
                                bundle.putString("phone", getTextEditValue(etPhone));
                                bundle.putString("code", getTextEditValue(etYzm));
                                bundle.putString("status", data.getString("status"));
                                openActivity(Register2Activity.class, bundle);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onFailure(int errorCode, Header[] headers, String str, Throwable error) {
                        showToast(str);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoadingDialog();
                    }
                });
    }


    /**
     * 发送验证码
     *
     * @param phone
     */
    public void sendCode(String phone) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        HttpUtils.post("https://api.service.example//app.php?c=SmsAliyun&a=Send",
                params, new TextHttpResponseHandler() {
                    // Unlike checkSMS, no loading dialog is shown while sending.
                    @Override
                    public void onStart() {
                        super.onStart();
                    }


                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String str) {
                        if (getComeActivity().isDestroyed()) {
                            return;
                        }
                        try {
                            T.showShort(getComeActivity(), new JSONObject(str).getString("msg"));
                            // On code 0 the screen switches to step 2: the code row appears and
                            // the countdown starts. The button is relabelled and disabled until a
                            // code is typed, and step moves past 1.
                            if (new JSONObject(str).getInt("code") == 0) {
                                llCoce.setVisibility(View.VISIBLE);
                                ToastUtils.showLongToast(RegisterActivity.this, "验证码已经发出，请注意查收");
                                time.start();
                                btnAction.setText("下一步");
                                btnAction.setEnabled(false);
                                btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                                step++;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onFailure(int errorCode, Header[] headers, String str, Throwable error) {
                        showToast(str);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    //提交隐私声明授权结果
    private void submitPrivacyGrantResult(String phone) {
        // Consent is submitted as granted before any SMS SDK call, and the code is requested only
        // once that submission completes.
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void v) {
                // The screen switches to step 2 before the SDK request returns; a later SDK
                // failure arrives through the handler from initData and is shown by processError.
                llCoce.setVisibility(View.VISIBLE);
                time.start();
                btnAction.setText("下一步");
                btnAction.setEnabled(false);
                btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                step++;
                //通过 SMSSDK 获取验证码
                if ("".equals(Constants.mob_template)) {
                    SMSSDK.getVerificationCode("86", phone);
                } else {
                    SMSSDK.getVerificationCode(Constants.mob_template, "86", phone);
                }
                ToastUtils.showLongToast(RegisterActivity.this, "验证码已经发出，请注意查收");
            }

            @Override
            public void onFailure(Throwable throwable) {
                showToast("获取验证码失败！");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventHandler in initData so the SDK stops calling this activity's
        // handler once it is destroyed.
        SMSSDK.unregisterEventHandler(eh);
    }

    /**
     * Controls only the tvCode label during the resend wait, never the action button.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        /**
         * 计时完毕时触发
         */
        @SuppressLint("NewApi")
        @Override
        public void onFinish() {
            // Restores the original label and lets the user request a new code.
            tvCode.setText(getResources().getString(R.string.get_verification_code));
            tvCode.setClickable(true);
        }

        /**
         * 计时过程显示
         */
        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) {
            // Kept unclickable on every tick so a press cannot start another send mid-countdown.
            tvCode.setClickable(false);
            // Integer division truncates; for example, 45,300 ms left shows 45.
            tvCode.setText("倒计时" + millisUntilFinished / 1000
                    + getResources().getString(R.string.seconds_after));
        }
    }
}
