/*
 * Shows a small dialog-style screen that confirms removing an authorization. Cancel closes it, and
 * confirm posts an empty request that closes the screen only when the server answers code 0.
 * Layout and binding happen in initUI, then initData fills the title.
 */
package com.lanlerex.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * 弹窗：解除淘宝授权
 */
public class UnBindTaoBao extends BaseActivity {

    @BindView(R.id.arg_title)
    TextView title;

    /**
     * One handler serves both buttons, told apart by view id; any other id does nothing.
     */
    @OnClick({R.id.arg_noOk, R.id.arg_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.arg_noOk:
                finish();
                break;
            case R.id.arg_ok:
                unbind();
                break;
        }
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_unbindtb);
        // Tapping outside the window closes it, and the next line stretches it to full width but
        // only as tall as its content, so it sits like a dialog.
        setFinishOnTouchOutside(true);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        title.setText("解除淘宝授权");
    }

    @Override
    protected void initListener() {
    }

    private void unbind() {
        HttpUtils.post("https://api.shopapp.example//app.php?c=User&a=unbindingTaobao", new RequestParams(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    showToast(json.optString("msg"));
                    // The server's msg is toasted whatever the code. A non-zero code keeps the
                    // screen open, and an unparsable body is only logged.
                    if (json.optInt("code") == 0) {
                        finish();
                    }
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
