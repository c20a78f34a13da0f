/*
 * Feedback form: the user types a message and the confirm button posts it together with a type
 * taken from the launching intent. An empty message is stopped before any request. On a JSON reply
 * the message is shown as a toast, and only code 0 closes the screen.
 */
package com.lanlerex.app.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_content)
    EditText edtContent;

    /**
     * Feedback category sent as type; read once in initData.
     */
    private int type;

    @OnClick({R.id.tv_left, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_ok:
                submit();
                break;
        }
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("意见反馈");
        // Defaults to 1 when the launching intent carries no type extra.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void initListener() {
    }

    private void submit() {
        String content = getTextEditValue(edtContent);
        // Null or empty text is rejected locally, so no request is sent without content.
        if (TextUtils.isEmpty(content)) {
            showToast("请填写反馈内容");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("content", content);
        params.put("type", type);
        HttpUtils.post("https://api.shopapp.example//app.php?c=User&a=feedback", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject json = new JSONObject(responseString);
                    showToast(json.optString("msg"));
                    if (json.optInt("code") == 0) {
                        finish();
                    }
                } catch (Exception e) {
                    // Unparsable replies are only logged, leaving the form open with its text.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }
}
