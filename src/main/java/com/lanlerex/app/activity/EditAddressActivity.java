/*
 * Form for one shipping address. Opened with an AddressBean extra, it edits or deletes that
 * address; otherwise it creates a new one. save splits the region field into province, city and
 * county, gathers the other fields and passes them to request with addAddress or editAddress.
 * delete sends only the id with delAddress. request posts to the address endpoint, shows a loading
 * dialog while the call runs, toasts the reply message and closes the screen when the reply
 * reports success.
 */
package com.lanlerex.app.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.AddressBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * 新增或编辑收货地址。带 "address" 打开为编辑（可删除），否则为新增。
 * 所在地区在 txt_address_one 里按“省 市 区”以空格分开填写。
 */
public class EditAddressActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_name)
    EditText txtName;
    @BindView(R.id.txt_phone)
    EditText txtPhone;
    @BindView(R.id.txt_address_two)
    EditText txtAddressTwo;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.txt_address_one)
    EditText txtAddressOne;
    @BindView(R.id.sel_addr)
    TextView sel_addr;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;

    /**
     * Null means create mode. Whether it is set decides the title, whether delete is shown,
     * whether id is sent and which action save uses.
     */
    private AddressBean address;

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.btn_delete, R.id.txt_address_one, R.id.sel_addr, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_right:
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_delete:
                delete();
                break;
            case R.id.txt_address_one:
            case R.id.sel_addr:
                // The region is typed by hand, so tapping the field or its label only moves focus
                // to it.
                txtAddressOne.requestFocus();
                break;
        }
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_edit_address);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        address = (AddressBean) getIntent().getSerializableExtra("address");
        tv_right.setText("保存");
        if (address == null) {
            tvTitle.setText("新增收货地址");
            btnDelete.setVisibility(View.GONE);
        } else {
            tvTitle.setText("编辑收货地址");
            txtName.setText(address.consignee);
            txtPhone.setText(address.contact_number);
            // Written as province, city and county joined by single spaces, the form save expects
            // to split back.
            txtAddressOne.setText(address.province + " " + address.city + " " + address.county);
            txtAddressTwo.setText(address.detail_address);
            cbDefault.setChecked("Y".equals(address.is_default));
        }
    }

    @Override
    protected void initListener() {
    }

    private void save() {
        // Splits on runs of whitespace: "Guangdong  Shenzhen Nanshan" gives three parts even with
        // the double space. Parts beyond the third are ignored. An empty field or fewer than three
        // parts is rejected below before any request.
        String[] region = getTextEditValue(txtAddressOne).split("\\s+");
        if (TextUtils.isEmpty(getTextEditValue(txtAddressOne)) || region.length < 3) {
            showToast("请按“省 市 区”填写所在地区");
            return;
        }
        RequestParams params = new RequestParams();
        if (address != null) {
            params.put("id", address.id);
        }
        params.put("consignee", getTextEditValue(txtName));
        params.put("contact_number", getTextEditValue(txtPhone));
        params.put("province", region[0]);
        params.put("city", region[1]);
        params.put("county", region[2]);
        params.put("detail_address", getTextEditValue(txtAddressTwo));
        params.put("is_default", cbDefault.isChecked() ? "Y" : "N");
        request(address == null ? "addAddress" : "editAddress", params);
    }

    private void delete() {
        RequestParams params = new RequestParams();
        // Only reachable in edit mode, since the delete button is hidden when address is null.
        params.put("id", address.id);
        request("delAddress", params);
    }

    private void request(String action, RequestParams params) {
        // action selects the server method, so the same handler serves add, edit and delete.
        HttpUtils.post("https://api.shop.example//app.php?c=ConsigneeAddress&a=" + action, params, new onOKJsonHttpResponseHandler<Object>(new TypeToken<Response<Object>>() {
        }) {
            @Override
            public void onStart() {
                // The loading dialog opens here and closes in onFinish, which the HTTP library
                // calls after either success or failure.
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Response<Object> response) {
                showToast(response.getMsg());
                if (response.isSuccess()) {
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // On failure the raw response body, if any, is shown as the toast text.
                showToast(responseString);
            }
        });
    }
}
