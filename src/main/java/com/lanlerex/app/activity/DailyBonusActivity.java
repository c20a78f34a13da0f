/*
 * Daily check-in screen: shows the user's name and avatar, fetches the sign-in status with
 * getSignMsg, and lets the user sign in. getSignMsg fills the points total, group name, streak
 * text and a seven-slot row of rewards. It marks the slots reached in the current seven-day cycle
 * as selected and disables both sign-in buttons when the server reports today as signed. signIn
 * posts the check-in, then shows its message and reloads the status whatever the reply code, so
 * the displayed state comes from the server rather than being set locally.
 */
package com.lanlerex.app.activity;

import android.view.View;
import android.widget.ImageView;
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
import com.lanlerex.app.common.ACache;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.my.MyInformationActivity;
import com.lanlerex.app.widget.CircleImageView;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 每日签到：连续七天的签到条，今天只能签一次
 */
public class DailyBonusActivity extends BaseActivity {

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.txt_num)
    TextView txtNum;
    @BindView(R.id.txt_group_name)
    TextView txtGroupName;
    @BindView(R.id.txt_one)
    TextView txtOne;
    @BindView(R.id.txt_qd)
    TextView txtQd;
    @BindView(R.id.txt_qdone)
    TextView txtQdOne;
    @BindView(R.id.iv_one)
    ImageView lineOne;
    @BindView(R.id.txt_two)
    TextView txtTwo;
    @BindView(R.id.iv_two)
    ImageView lineTwo;
    @BindView(R.id.txt_three)
    TextView txtThree;
    @BindView(R.id.iv_three)
    ImageView lineThree;
    @BindView(R.id.txt_info)
    TextView txtInfo;
    @BindView(R.id.txt_four)
    TextView txtFour;
    @BindView(R.id.iv_four)
    ImageView lineFour;
    @BindView(R.id.txt_five)
    TextView txtFive;
    @BindView(R.id.iv_five)
    ImageView lineFive;
    @BindView(R.id.txt_six)
    TextView txtSix;
    @BindView(R.id.iv_six)
    ImageView lineSix;
    @BindView(R.id.txt_seven)
    TextView txtSeven;
    @BindView(R.id.iv_seven)
    ImageView lineSeven;
    @BindView(R.id.qd_txt)
    TextView qd_txt;

    @OnClick({R.id.txt_qd, R.id.txt_qdone, R.id.txt_info, R.id.img_back, R.id.ll_info, R.id.txt_gw, R.id.txt_tuijian, R.id.txt_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_qd:
            case R.id.txt_qdone:
                signIn();
                break;
            case R.id.txt_info:
                showToast("每天签到送10积分，连续签到不要断哦");
                break;
            case R.id.img_back:
            case R.id.txt_gw://去逛逛
                finish();
                break;
            case R.id.ll_info:
                openActivity(MyInformationActivity.class);
                break;
            case R.id.txt_tuijian:
                openActivity(YQHYActivity.class);
                break;
            case R.id.txt_record:
                openActivity(ScoreActivity.class);
                break;
        }
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_daily_bonus);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Prefers the nickname from the cached user info. Without a loaded bean or nickname it
        // falls back to the value SPUtils returns for phone, or an empty string.
        if (CaiNiaoApplication.getUserInfoBean() != null && CaiNiaoApplication.getUserInfoBean().user_detail.nickname != null) {
            tvUsername.setText(CaiNiaoApplication.getUserInfoBean().user_detail.nickname);
        } else {
            tvUsername.setText(SPUtils.getStringData(this, "phone", ""));
        }
        // The avatar URL is read from ACache under avatar; if Glide fails to load it, the launcher
        // icon is shown instead.
        Glide.with(this).load(ACache.get(this).getAsString("avatar")).error(R.drawable.ic_launcher).into(civHead);
        getSignMsg();
    }

    @Override
    protected void initListener() {
    }

    private void getSignMsg() {
        HttpUtils.post("https://api.shopapp.example//app.php?c=UserPointRecord&a=signInMsg", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    // Any non-zero code shows the message and leaves the views as they were.
                    if (json.optInt("code") != 0) {
                        showToast(json.optString("msg"));
                        return;
                    }
                    JSONObject data = json.getJSONObject("data");
                    txtNum.setText(data.getString("point"));
                    txtGroupName.setText(data.getString("group_name"));
                    int days = data.getInt("days");
                    qd_txt.setText("已连续签到" + days + "天");
                    JSONArray points = data.getJSONArray("points");
                    // Index i of both arrays is day i+1 of the cycle, so the loop below can update
                    // a slot's reward text and connector line together.
                    TextView[] txts = {txtOne, txtTwo, txtThree, txtFour, txtFive, txtSix, txtSeven};
                    ImageView[] lines = {lineOne, lineTwo, lineThree, lineFour, lineFive, lineSix, lineSeven};
                    // 七天一轮：第 days 天及之前的都已签
                    int done = days == 0 ? 0 : (days - 1) % 7 + 1;
                    // done counts filled slots. Days 0 gives 0, 7 gives 7, 8 gives 1 and 10 gives
                    // 3, so the row starts over after each full week. Slot i is selected when i <
                    // done.
                    for (int i = 0; i < 7; i++) {
                        // points must hold at least seven entries; getInt(i) throws on a shorter
                        // array, and the catch below then stops the update partway through the
                        // row.
                        txts[i].setText("+" + points.getInt(i));
                        txts[i].setSelected(i < done);
                        lines[i].setSelected(i < done);
                    }
                    // Only the exact string Y means signed; any other value leaves both buttons
                    // enabled.
                    boolean signed = "Y".equals(data.getString("is_sign"));
                    txtQd.setText(signed ? "今日已签到" : "签到");
                    txtQd.setEnabled(!signed);
                    txtQdOne.setEnabled(!signed);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    private void signIn() {
        HttpUtils.post("https://api.shopapp.example//app.php?c=UserPointRecord&a=signIn", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    showToast(json.optString("msg"));
                    // Reloads the status regardless of the reply code, so a rejected repeat
                    // sign-in still refreshes the screen.
                    getSignMsg();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }
}
