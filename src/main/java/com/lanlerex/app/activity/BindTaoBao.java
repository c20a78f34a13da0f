/*
 * Shows a dialog-style screen that asks the user to link a Taobao account to the app account.
 * onCreate reads the saved token, loads the two logos, posts a binding-status check and reads the
 * type extra. Tapping confirm opens the Alibaba login, builds a six-character id from the session
 * user id and posts it with the token to the binding endpoint. A success reply either opens
 * WebViewActivity4 or shows a toast, depending on type. A failed login and any parsed reply with a
 * code close the screen.
 */
package com.lanlerex.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lanlerex.app.R;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class BindTaoBao extends Activity {


    @BindView(R.id.arg_title)
    TextView title;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.tb_logo)
    ImageView tb_logo;
    private AlibcLogin alibcLogin;


    private String article_id = "1";
    private String token;
    /**
     * Decides the success path: 2, the default, opens WebViewActivity4, and any other value shows
     * a toast and closes the screen.
     */
    private int type = 2;//2: 绑定成功后跳转到 WebViewActivity4


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindtb);
        // Lets a touch outside the window close the activity, as a dialog would.
        this.setFinishOnTouchOutside(true);
        // Makes the window full width but only as tall as its content, so it sits like a dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Binding must follow setContentView, because BindTaoBao_ViewBinding looks the views up
        // under the decor view.
        ButterKnife.bind(this);

        token = SPUtils.getStringData(BindTaoBao.this, "token", "");
        Glide.with(this).load(R.drawable.ic_launcher).into(logo);
        Glide.with(this).load(R.mipmap.bind_tb).into(tb_logo);
        // The status check is posted before type is read from the intent below, so its log line
        // shows the default 2.
        whetherBindingTaobao();
        alibcLogin = AlibcLogin.getInstance();

        try {
            // A missing extra falls back to 2, which is the WebViewActivity4 path.
            type = getIntent().getIntExtra("type", 2);
            Log.d("1s1a1sd21a3sd1a3", "onCreate: " + getIntent().getIntExtra("type", 2));
        } catch (Exception ignored) {
        }
    }

    @OnClick({R.id.arg_noOk, R.id.arg_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.arg_noOk:
                finish();
                break;
            case R.id.arg_ok:
                bingTb();
                break;
        }
    }

    /**
     * Opens the Alibaba login. On success the id is rebuilt from the last six characters of the
     * session user id, with the middle pair moved to the end. Example: user id "1234567890" gives
     * "567890", and indexes 0,1,4,5,2,3 give "569078". A user id of six characters or fewer sends
     * nothing and leaves the screen open.
     */
    private void bingTb() {
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code, String openId, String nick) {
                String tbUId = "";
                String userid = AlibcLogin.getInstance().getSession().userid;
                int strLength = userid.length();
                if (strLength > 6) {
                    String substring = userid.substring(strLength - 6, strLength);
                    // Gives the six characters at indexes 0 to 5, with no leading empty element.
                    String[] split = substring.split("");
                    tbUId = split[0] + split[1] + split[4] + split[5] + split[2] + split[3];
                    bindingTaobao(tbUId);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The toast and finish are posted to the main thread so they run there, whatever
                // thread delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(BindTaoBao.this, "取消绑定", Toast.LENGTH_LONG).show();
                        finish();
                    }
                });

            }
        });
    }

    /*
* 绑定淘宝账号
* */
    private void bindingTaobao(String tb_Id) {
        RequestParams params = new RequestParams();
        // Reads the token again from SPUtils rather than using the token field.
        params.put("token", SPUtils.getStringData(this, "token", ""));
        params.put("tb_uid", tb_Id);
        HttpUtils.post("https://api.shop-service.example//app.php?c=User&a=bindingTaobao", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.d("binding onResponse= ", "" + responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // Only a code of exactly "0" counts as success, and any other code shows the
                    // failure toast and closes the screen. A reply that is not JSON or has no code
                    // is only printed, and the screen stays open.
                    if ("0".equals(jsonObject.getString("code"))) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (type == 2) {
                                    bingRld();
                                } else {
                                    Toast.makeText(BindTaoBao.this, "绑定淘宝账号成功", Toast.LENGTH_LONG).show();
                                    finish();
                                }
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(BindTaoBao.this, "绑定淘宝账号失败", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }


    /*
     * 是否绑定淘宝账号
     * */
    private void whetherBindingTaobao() {
        Log.d("whetherBindingTaobao= ", "" + type);
        RequestParams params = new RequestParams();
        params.put("token", SPUtils.getStringData(this, "token", ""));
        HttpUtils.post("https://api.shop-service.example//app.php?c=User&a=whetherBindingTaobao", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.d("<-------", "请求响应:------->" + responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // The value is not used, but getString throws on a reply without code, so such
                    // a reply stops before data is read.
                    jsonObject.getString("code");
                    JSONObject data = jsonObject.getJSONObject("data");
                    // optString does not throw when is_binding is missing, so a missing flag
                    // simply fails the test.
                    if ("Y".equals(data.optString("is_binding"))) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /*
     * 跳转到 WebViewActivity4
     * */
    private void bingRld() {
        // Finishes after starting WebViewActivity4 so that Back from there does not return to this
        // dialog.
        Intent intent = new Intent(this, WebViewActivity4.class);
        startActivity(intent);
        finish();
    }
}
