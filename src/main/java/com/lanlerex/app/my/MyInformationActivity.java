/*
 * Shows the logged-in user's profile and lets the user change only the nickname. initData fills
 * the bound views from the application-wide user bean. The confirm button runs save, which posts
 * the new nickname. When the reply carries code 0, save writes the nickname back into that same
 * shared bean and closes the screen. initUI must set the layout and bind before any bound field is
 * touched, because the fields stay null until bind runs.
 */
package com.lanlerex.app.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lanlerex.app.CaiNiaoApplication;
import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.UserInfoBean;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.widget.CircleImageView;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 个人资料：头像、昵称、手机号、邀请码；可改昵称
 */
public class MyInformationActivity extends BaseActivity {

    /**
     * Filled by MyInformationActivity_ViewBinding when ButterKnife.bind runs, and set back to null
     * by its unbind.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.edt_nickname)
    EditText edtNickname;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_code)
    TextView txtCode;

    /**
     * The binding class sends both ids here through debouncing listeners, so a second tap that
     * follows the first too quickly does not reach this method.
     */
    @OnClick({R.id.tv_left, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_ok:
                save();
                break;
        }
    }

    @Override
    protected void initUI() {
        // setContentView must come first: the binding looks every required view up in the window's
        // decor view and fails when one is missing.
        setContentView(R.layout.activity_my_information);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("个人资料");
        // When no user bean is held, the views keep whatever the layout gives them.
        UserInfoBean user = CaiNiaoApplication.getUserInfoBean();
        if (user != null) {
            edtNickname.setText(user.user_detail.nickname);
            txtPhone.setText(user.user_msg.phone);
            txtCode.setText(user.user_msg.auth_code);
            // If the avatar cannot be loaded, the launcher icon is shown in its place.
            Glide.with(this).load(user.user_detail.avatar).error(R.drawable.ic_launcher).into(civHead);
        }
    }

    @Override
    protected void initListener() {
    }

    private void save() {
        // Final because the response callback reads it later to update the shared bean.
        final String nickname = getTextEditValue(edtNickname);
        // TextUtils.isEmpty treats null and "" alike, so neither is sent.
        if (TextUtils.isEmpty(nickname)) {
            showToast("昵称不能为空");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("nickname", nickname);
        HttpUtils.post("https://api.shopapp.example//app.php?c=User&a=editUserMsg", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    showToast(json.optString("msg"));
                    // optInt gives 0 when "code" is absent, so a reply without that key is also
                    // handled as success.
                    if (json.optInt("code") == 0) {
                        // The bean is fetched again rather than captured earlier, because it may
                        // have been cleared while the request was running.
                        if (CaiNiaoApplication.getUserInfoBean() != null) {
                            CaiNiaoApplication.getUserInfoBean().user_detail.nickname = nickname;
                        }
                        finish();
                    }
                } catch (Exception e) {
                    // A reply that is not JSON is only logged, and the screen stays open.
                    e.printStackTrace();
                }
            }

            // A failed request shows nothing and leaves the form as it is.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }
}
