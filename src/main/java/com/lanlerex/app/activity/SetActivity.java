/*
 * Settings screen that sends each row's click to another page, a toast or logout, and keeps two
 * rows in step with the server. Each onResume posts two status queries. The Taobao reply sets
 * tbBound and the row text, and tbBound decides whether a tap opens the bind page or the unbind
 * page. The invitation-code reply hides that row once the code is bound. Logout blanks the stored
 * token and uid, drops the app-wide user, and restarts at the welcome screen in a new task.
 */
package com.lanlerex.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lanlerex.app.CaiNiaoApplication;
import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.common.ACache;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.config.Constants;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.login.v2.WelActivity;
import com.lanlerex.app.my.MyInformationActivity;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 设置
 */
public class SetActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tb)
    TextView tvTb;
    @BindView(R.id.tv_yqm_box)
    View tv_yqm_box;

    /**
     * Stays false until a whetherBindingTaobao reply says "Y", so the bind page opens before the
     * first reply arrives. A failed or malformed reply leaves the last value in place.
     */
    private boolean tbBound;

    @OnClick({R.id.tv_left, R.id.tv_tb, R.id.tv_address, R.id.tv_seven, R.id.tv_eight, R.id.tv_nine, R.id.tv_ten,
            R.id.tv_phone, R.id.tv_zfb, R.id.tv_log_off, R.id.tv_xy, R.id.tv_zc, R.id.tv_yqm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_tb://淘宝授权
                // tbBound is set only by the asynchronous status reply, so a tap made before that
                // reply uses the old value.
                openActivity(tbBound ? UnBindTaoBao.class : BindTaoBao.class);
                break;
            case R.id.tv_address://收货地址
                openActivity(AddressActivity.class);
                break;
            case R.id.tv_seven://个人资料
                openActivity(MyInformationActivity.class);
                break;
            case R.id.tv_eight://清除缓存
                showToast("清除成功");
                break;
            case R.id.tv_nine://关于我们
                NewsActivity.actionStart(this, Constants.about_us, "关于我们");
                break;
            case R.id.tv_ten://意见反馈
                Intent intent = new Intent(this, FeedBackActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_phone:
                // Shows the number saved under "phone". If none is saved, the text ends with an
                // empty string.
                showToast("已绑定手机：" + SPUtils.getStringData(this, "phone", ""));
                break;
            case R.id.tv_zfb://支付宝
                openActivity(BindActivity.class);
                break;
            case R.id.tv_log_off:
                logOut();
                break;
            case R.id.tv_xy:
                NewsActivity.actionStart(this, Constants.agreement, "用户协议");
                break;
            case R.id.tv_zc:
                NewsActivity.actionStart(this, Constants.privacy, "隐私政策");
                break;
            case R.id.tv_yqm://邀请码
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                openActivity(EditInvitationDialogActivity.class, bundle);
                break;
        }
    }

    /**
     * 退出登录：清除保存的登录信息，回到欢迎页
     */
    private void logOut() {
        // The token is blanked in both SPUtils and ACache, and the uid in SPUtils, before the user
        // is dropped. The values are overwritten with empty strings rather than removed.
        SPUtils.saveStringData(this, "token", "");
        SPUtils.saveStringData(this, "uid", "");
        ACache.get(this).put("token", "");
        CaiNiaoApplication.setUserBean(null);
        Intent intent = new Intent(this, WelActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity of the current task, so Back
        // cannot return to the logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("设置");
        tvLeft.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the bind, unbind or invitation-code screens
        // refreshes both rows. The two requests are independent and may finish in either order.
        whetherBinding("whetherBindingTaobao");
        whetherBinding("whetherBindingAuthCode");
    }

    private void whetherBinding(final String action) {
        // Only the action name changes between the two queries. It is also captured by the
        // callback to tell the replies apart.
        HttpUtils.post("https://api.shopapp.example//app.php?c=User&a=" + action, new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject data = new JSONObject(responseString).getJSONObject("data");
                    // Only the exact string "Y" counts as bound. A missing is_binding field gives
                    // "" from optString, and so false.
                    boolean bound = "Y".equals(data.optString("is_binding"));
                    if ("whetherBindingTaobao".equals(action)) {
                        tbBound = bound;
                        tvTb.setText(bound ? "解除淘宝授权" : "淘宝授权");
                    } else {
                        // Every action other than the Taobao one lands here. When bound is true,
                        // the invitation-code box is hidden.
                        tv_yqm_box.setVisibility(bound ? View.GONE : View.VISIBLE);
                    }
                } catch (Exception e) {
                    // A body that is not JSON or has no data object throws here and leaves both
                    // rows unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }
}
