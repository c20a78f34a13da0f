/*
 * Handles sign-in on the welcome screen: WeChat OAuth, carrier one-tap verification through MobSDK
 * SecVerify, and QQ results delivered by the Tencent SDK, with links to the phone login and
 * registration screens. A WeChat tap sends an auth request, and onResume later reads an auth code
 * from the wx_code preference and trades it for an openid. QQ results come back through
 * onActivityResult into this class's own IUiListener callbacks. Both social paths meet in
 * checkIsBind. It either stores the backend's uid and token and finishes, or fetches profile data
 * and offers BindPhoneActivity. One-tap login runs in a fixed order: submit the privacy grant,
 * verify with the carrier, then ask the backend whether the phone is registered.
 */
package com.lanlerex.app.login.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.lanlerex.app.CaiNiaoApplication;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.AgreementActivity;
import com.lanlerex.app.activity.NewsActivity;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.common.ACache;
import com.lanlerex.app.common.LogUtils;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.common.T;
import com.lanlerex.app.config.Constants;
import com.lanlerex.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IUiListener so that Tencent.onActivityResultData can pass QQ login outcomes straight
 * to onComplete, onError and onCancel below.
 */
public class WelActivity extends BaseActivity implements IUiListener {
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.txt_agreement)
    TextView txt_agreement;
    @BindView(R.id.txt_ys)
    TextView txt_ys;
    /**
     * WeChat auth request built once in initData and reused unchanged on every WeChat tap, so its
     * state keeps the value stamped when it was created.
     */
    private SendAuth.Req req;
    @BindView(R.id.tv_login_fast)
    View tv_login_fast;
    private Tencent tencent;
    /**
     * Per-context cache that receives the login token in addition to the copy kept in preferences.
     */
    private ACache mAcache;
    /**
     * Static handle to the welcome instance, overwritten each time initUI runs.
     */
    public static Activity activity;

    @Override
    protected void initUI() {
        setContentView(R.layout.ac_welone);
        // The layout must be inflated first, because the binding searches the window's views for
        // the annotated ids.
        ButterKnife.bind(this);
        ParallaxHelper.disableParallaxBack(this);
        activity = this;
        TextView wel_tip = findViewById(R.id.wel_tip);
        wel_tip.setText("示例商城");
        // Opens the agreement screen on top while the AgreementActivity preference is false. An
        // absent key reads as false, so a fresh install sees it.
        if(!SPUtils.getBoolean(this, "AgreementActivity", false)){
            Intent intent = new Intent(this,AgreementActivity.class);
            this.startActivity(intent);
        }
        // The one-tap entry shows only when Constants.seconds_verify is exactly "1". Any other
        // value, including null, hides it.
        if("1".equals(Constants.seconds_verify)){
            tv_login_fast.setVisibility(View.VISIBLE);
        }else {
            tv_login_fast.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Scope requests user info. State is "hkx" followed by the current millisecond clock.
        // Transaction tags the request as login.
        req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "hkx" + System.currentTimeMillis();
        req.transaction = "login";
        mAcache = ACache.get(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        // The wx_code preference carries the WeChat outcome: the literal "cancle" shows a cancel
        // toast, and any other non-empty string is treated as an auth code to exchange.
        if ("cancle".equals(SPUtils.getStringData(WelActivity.this, "wx_code", ""))) {
            T.showShort(WelActivity.this, "取消微信登录");
        } else if (!"".equals(SPUtils.getStringData(WelActivity.this, "wx_code", ""))) {
            getOpenId(SPUtils.getStringData(WelActivity.this, "wx_code", ""));
        }
        
        // Cleared on every resume whether or not it was used, so each stored code is processed at
        // most once and a later resume does not repeat the exchange.
        SPUtils.saveStringData(WelActivity.this, "wx_code", "");
    }

    /**
     * Exchanges a WeChat auth code for an openid and access token with a GET to the WeChat OAuth
     * endpoint, then passes both to checkIsBind tagged "wx".
     */
    private void getOpenId(String code){
        RequestParams params = new RequestParams();
        HttpUtils.get("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="+code+"&grant_type=authorization_code", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // Any body containing the text errcode counts as a refusal before parsing. A
                // success body must hold both openid and access_token, otherwise getString throws
                // and the same failure toast shows.
                if(s.contains("errcode")){
                    T.showShort(WelActivity.this,"授权失败");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    checkIsBind("wx",jsonObject.getString("openid"),jsonObject.getString("access_token"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    T.showShort(WelActivity.this,"授权失败");
                }
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            // Network failures are not reported to the user on this request.
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
            }
        });
    }

    /**
     * Asks the shop backend whether a social account (type "qq" or "wx" plus openid) is linked to
     * a user. The access token is not sent; it is kept for getAvatarInfo in case the account is
     * unlinked.
     */
    private void checkIsBind(final String type , final String openId , final String access_token){
        RequestParams params = new RequestParams();
        params.put("type",type);// qq 或 wx
        params.put("openid",openId);
        HttpUtils.post("https://api.shop.example//app.php?c=UserAccount&a=checkRegisterOauth",params,new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                LogUtils.e("BaseActivity", "onFailure()--" + s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the loading dialog opened in onStart, after either success or failure.
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // optInt returns 0 when code is missing or not numeric, so such a reply also
                    // takes the linked branch.
                    int code = object.optInt("code");
                    object.optString("msg");
                    if(code == 0){
                        // Linked branch: uid and token come from the nested data object. The token
                        // is written to both ACache and preferences, and the is flag is set to "1"
                        // before the screen finishes.
                        JSONObject jsonObject = object.getJSONObject("data");
                        String uid = jsonObject.optString("uid");
                        String token = jsonObject.optString("token");
                        mAcache.put("token",token);
                        SPUtils.saveStringData(WelActivity.this,"token",token);
                        SPUtils.saveStringData(WelActivity.this,"uid",uid);
                        SPUtils.saveStringData(WelActivity.this,"is","1");
                        finish();
                        SPUtils.saveStringData(WelActivity.this,"is","1");
                    }else {
                        // Any non-zero code is treated as unlinked and moves on to the profile
                        // lookup and the bind-phone prompt.
                        getAvatarInfo(type,openId,access_token);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; the dialog still closes in onFinish.
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }
        });

    }

    /**
     * Fetches a nickname and avatar for an unlinked account, from the Tencent SDK for "qq" and
     * from the WeChat userinfo endpoint for any other type. It then shows a prompt whose confirm
     * button opens BindPhoneActivity with type, openid, name and avatar extras.
     */
    private void getAvatarInfo(final String type , final String openId , String accessToken){
        if("qq".equals(type)){
            UserInfo userInfo = new UserInfo(this, tencent.getQQToken());
            userInfo.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    JSONObject jsonObject = (JSONObject) response;
                    // optString yields empty strings for missing fields here. In the WeChat branch
                    // below, getString makes a missing field an error instead.
                    final String nickname = jsonObject.optString("nickname"); //昵称
                    final String headImg = jsonObject.optString("figureurl_qq_2");
                    showTipDialog2("登录提示", Html.fromHtml("暂未绑定手机号"), new onClickListener(){
                        @Override
                        public void onClickSure() {
                            Intent intent = new Intent(WelActivity.this,BindPhoneActivity.class);
                            intent.putExtra("type",type);
                            intent.putExtra("openid",openId);
                            intent.putExtra("name",nickname);
                            intent.putExtra("avatar",headImg);
                            startActivity(intent);
                        }
                    },"去绑定");
                }

                @Override
                public void onError(UiError uiError) {
                }

                @Override
                public void onCancel() {
                }
            });
        }else {
            RequestParams params = new RequestParams();
            // Uses the access token obtained in getOpenId together with the openid.
            HttpUtils.get("https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openId, params, new TextHttpResponseHandler() {
                @Override
                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    if (s.contains("errcode")) {
                        T.showShort(WelActivity.this, "授权失败");
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        final String nickname = jsonObject.getString("nickname"); //昵称
                        final String headImg = jsonObject.getString("headimgurl"); //头像
                        showTipDialog2("登录提示", Html.fromHtml("暂未绑定手机号"), new onClickListener() {
                            @Override
                            public void onClickSure() {
                                Intent intent = new Intent(WelActivity.this, BindPhoneActivity.class);
                                intent.putExtra("type", type);
                                intent.putExtra("openid", openId);
                                intent.putExtra("name", nickname);
                                intent.putExtra("avatar", headImg);
                                startActivity(intent);
                            }
                        }, "去绑定");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        T.showShort(WelActivity.this, "授权失败");
                    }
                }

                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                }
            });
        }
    }

    /**
     * 检测手机号是否已注册
     */
    private void checkRegisterMobPhone(String opToken, String operator, String mobToken){
        // Sends the three SecVerify outputs to the backend, which answers with a code deciding
        // among login, fast registration and an error message.
        RequestParams params = new RequestParams();
        params.put("opToken",opToken);
        params.put("operator",operator);
        params.put("mobToken",mobToken);
        HttpUtils.post("https://api.shop.example//app.php?c=UserAccount&a=checkRegisterMobPhone", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                LogUtils.e("BaseActivity", "onFailure()--" + s);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    if (code == 0) {
                        // Unlike checkIsBind, uid and token are read from the top level of the
                        // reply, not from a data object.
                        String uid = jsonObject.optString("uid");
                        String token = jsonObject.optString("token");
                        mAcache.put("token", token);
                        SPUtils.saveStringData(WelActivity.this, "token", token);
                        SPUtils.saveStringData(WelActivity.this, "uid", uid);
                        SPUtils.saveStringData(WelActivity.this, "is", "1");
                        finish();
                        SPUtils.saveStringData(WelActivity.this, "is", "1");
                    } else if (105 == code) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        Intent intent = new Intent(WelActivity.this, FastRegisterActivity.class);
                        intent.putExtra("phone",object.getString("phone"));
                        startActivity(intent);
                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }
        });
    }

    @Override
    protected void initListener() {
        // These three links are wired by hand, while the login buttons are routed through the
        // @OnClick method below.
        tv_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(RegisterActivity.class);
            }
        });


        txt_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the agreement address from Constants in NewsActivity, titled as the user
                // agreement.
                NewsActivity.actionStart(WelActivity.this, Constants.agreement, "用户协议");
            }
        });
        txt_ys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                NewsActivity.actionStart(WelActivity.this, Constants.privacy, "隐私政策");
            }
        });

    }

    /**
     * Consumes the back key with no action, so the user cannot dismiss this screen with back.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    private void preVerify() {
    }

    /**
     * Overridden with an empty body, so the inherited back action does nothing on this screen.
     */
    @Override
    public void onBack(View v) {
        // not to do
    }

    /**
     * Paired ids share actions: tv_login_fast and btn_one3 start one-tap login, tv_login_wx and
     * btn_one2 start WeChat, and tv_login_phone and btn_one1 open the phone login screen.
     */
    @OnClick({R.id.tv_login_wx, R.id.tv_login_phone, R.id.btn_one1, R.id.btn_one2, R.id.btn_one3, R.id.tv_login_fast})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_fast:
                // 提交隐私协议授权结果
                submitPrivacyGrantResult(true);
                break;
            case R.id.tv_login_wx:
            case R.id.btn_one2:
                // Detects WeChat by asking for a launch intent for its package. A null intent
                // means it is not installed, so the request is not sent.
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mm") != null) {
                    // Sends the prebuilt request through the application-wide api object. onResume
                    // then looks for a result in the wx_code preference.
                    CaiNiaoApplication.api.sendReq(req);
                } else {
                    T.showShort(WelActivity.this,"请安装微信客户端");
                }
                break;
            case R.id.tv_login_phone:
            case R.id.btn_one1:
                startActivity(new Intent(WelActivity.this, LoginActivity.class));
                break;
            case R.id.btn_one3:
                submitPrivacyGrantResult(true);
                break;
        }
    }

    /**
     * 提交隐私协议授权结果
     *<p>
     * @param granted 是否授权成功
     */
    private void submitPrivacyGrantResult(final boolean granted){
        // The grant is submitted as true from both call sites. toFastLogin is called only in
        // onComplete, so a failed submission just logs and no verification starts.
        MobSDK.submitPolicyGrantResult(granted, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                Log.d("BaseActivity", "隐私协议授权结果提交：成功");
                toFastLogin();
            }
            @Override
            public void onFailure(Throwable t) {
                Log.d("BaseActivity", "隐私协议授权结果提交：失败");
            }
        });
    }

    private void toFastLogin() {
        // On success, the operator token, operator and SDK token go to checkRegisterMobPhone. On
        // failure, the exception message is shown as a toast.
        SecVerify.verify(new VerifyCallback() {
            @Override
            public void onComplete(VerifyResult data) {
                checkRegisterMobPhone(data.getOpToken(), data.getOperator(), data.getToken());
            }

            @Override
            public void onFailure(VerifyException e) {
                showToast(e.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Feeds every activity result to the Tencent SDK with this activity as listener, so QQ
        // outcomes arrive in onComplete, onError and onCancel below.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override
    public void onComplete(Object o) {
        // The response is matched as text first, so a reply without openid is ignored silently. A
        // reply with openid but no access_token throws and is only logged.
        if(o.toString().contains("openid")){
            try {
                JSONObject jsonObject = new JSONObject(o.toString());
                checkIsBind("qq",jsonObject.getString("openid"),jsonObject.getString("access_token"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onError(UiError uiError) {
        T.showShort(WelActivity.this,"登录异常");
    }

    @Override
    public void onCancel() {
        T.showShort(WelActivity.this,"取消操作");
    }

    /**
     * True only when an active network exists and it is Wi-Fi; with no active network it returns
     * false.
     */
    public static boolean isWiFi(Context context) {
        ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = conMan.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * True only when an active network exists and it is mobile data; with no active network it
     * returns false.
     */
    public static boolean isMobile(Context context) {
        ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = conMan.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
