/*
 * Shows the support phone number and service hours taken from the app config endpoint. initData
 * sets the title and posts an empty request. On success the raw text is parsed as JSON and its
 * "data" object fills the two labels; on failure the raw response text is shown as a toast.
 */
package com.lanlerex.app.activity;

import android.view.View;
import android.widget.TextView;

import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.https.HttpUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cz.msebera.android.httpclient.Header;

/**
 * 客服：后台配置的客服电话和服务时间
 */
public class KfActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_kf_phone)
    TextView txtKfPhone;
    @BindView(R.id.txt_kf_time)
    TextView txtKfTime;

    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_kf);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("客服");
        HttpUtils.post("https://api.shop.example//app.php?c=Config&a=getConfig", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject data = new JSONObject(responseString).getJSONObject("data");
                    // optString gives an empty string for a missing key, so an absent phone number
                    // or time shows only the label prefix.
                    txtKfPhone.setText("客服电话：" + data.optString("kf_phone"));
                    txtKfTime.setText("服务时间：" + data.optString("kf_time"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }
        });
    }

    @Override
    protected void initListener() {
    }
}
