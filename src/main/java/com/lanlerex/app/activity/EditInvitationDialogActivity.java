/*
 * Shows a dialog-style activity where the user enters an invitation code or phone number to link a
 * referrer. An optional "type" extra changes the decline button's label and whether declining is
 * recorded. Clicks are wired through ButterKnife to onViewClicked. That method closes the dialog,
 * validates and hands the input to getData, or records the decline. getData classifies the input
 * by length and posts it to the server, closing the dialog only when the reply's code is 0.
 */
package com.lanlerex.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lanlerex.app.R;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.common.T;
import com.lanlerex.app.https.HttpUtils;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class EditInvitationDialogActivity extends Activity {
    @BindView(R.id.et_four)
    EditText etFour;
    @BindView(R.id.arg_noOk)
    TextView arg_noOk;
    /**
     * Defaults to 1 when no "type" extra is given. With 2 the decline label is replaced and
     * declining does not touch preferences.
     */
    int type = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_dialog3);
        // Applied after setContentView so the dialog window spans the full width while its height
        // fits the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        // A touch outside the window finishes the activity, like a dialog.
        setFinishOnTouchOutside(true);
        Bundle extras = getIntent().getExtras();
        if (null != extras && extras.containsKey("type")) {
            type = extras.getInt("type");
            if (type == 2) {
                arg_noOk.setText("下次再说");
            }
        }
    }

    @OnClick({R.id.arg_ok, R.id.arg_noOk, R.id.close})
    public void onViewClicked(View view) {
        Intent intent = new Intent(this, SearchResultActivity.class);

        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.arg_ok:

                // Rejects blank input, so getData is only reached with non-empty trimmed text.
                if (TextUtils.isEmpty(etFour.getText().toString().trim())){
                    T.showShort(this, "邀请码/手机号不能为空");
                    return;
                }
                getData();
                break;
            case R.id.arg_noOk:
                // With type 1, declining stores has_parent as true in preferences before closing;
                // with type 2 it just closes.
                if (type == 1) {
                    SPUtils.saveBoolean(EditInvitationDialogActivity.this, "has_parent", true);
                }
                finish();
                break;
        }
    }

    private void getData() {
        RequestParams params = new RequestParams();
        // The input is routed by trimmed length. 11 characters is sent as referrer_phone, and 7 to
        // 10 characters is rejected as a bad phone number. 6 characters is sent as auth_code, and
        // 1 to 5 is rejected as too short. For example, "123456" goes as auth_code and "1234567"
        // stops with a toast.
        if (!TextUtils.isEmpty(etFour.getText().toString().trim())) {
            if (etFour.getText().toString().trim().length() >= 7) {
                if (etFour.getText().toString().trim().length() == 11) {
                    params.put("referrer_phone", etFour.getText().toString());
                } else {
                    T.showShort(EditInvitationDialogActivity.this, "手机号格式不正确");
                    return;
                }
            } else if (etFour.getText().toString().trim().length() > 5) {
                params.put("auth_code", etFour.getText().toString());
            } else {
                T.showShort(EditInvitationDialogActivity.this, "邀请码长度不能小于6位");
                return;
            }
        }
        HttpUtils.post("https://api.app.example//app.php?c=User&a=bingAuthCode", params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // The response's msg is toasted whether or not code is 0. Only code 0 closes
                    // the dialog, so on other codes the user can edit and retry.
                    JSONObject jsonObject = new JSONObject(responseString);
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    if (code == 0) {
                        ToastUtils.showShortToast(EditInvitationDialogActivity.this, msg);
                        EditInvitationDialogActivity.this.finish();
                    } else {
                        ToastUtils.showShortToast(EditInvitationDialogActivity.this, msg);
                    }
                } catch (Exception e) {
                    // A reply that is not valid JSON is only logged; the dialog stays open with no
                    // message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Any HTTP failure shows the generic network-error string and leaves the dialog
                // open.
                ToastUtils.showShortToast(EditInvitationDialogActivity.this, getResources().getString(R.string.error_network));
            }
        });
    }
}
