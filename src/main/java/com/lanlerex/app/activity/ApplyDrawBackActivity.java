/*
 * Collects a refund request for one order. initData shows the order's title and total from the
 * serialized OrderDetailBean, and the grid shows up to five chosen pictures. submit posts the
 * order id, the reason and the picture files as a multipart form. mPicList is shared with
 * GridViewAdapter, so each change to it is followed by notifyDataSetChanged, and the screen closes
 * only when the server answers with code 0.
 */
package com.lanlerex.app.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lanlerex.app.R;
import com.lanlerex.app.activitys.PlusImageActivity;
import com.lanlerex.app.adapterL.GridViewAdapter;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.OrderDetailBean;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.utils.PictureSelectorConfig;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请退款："orderDetailBean" 为订单；填写退款原因，最多 5 张凭证图片，提交到 Order/applyDrawback。
 */
public class ApplyDrawBackActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_order_title)
    TextView txtOrderTitle;
    @BindView(R.id.txt_order_money)
    TextView txtOrderMoney;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.gridView)
    GridView gridView;

    private OrderDetailBean orderDetailBean;
    private ArrayList<String> mPicList = new ArrayList<>();
    private GridViewAdapter mGridViewAddImgAdapter;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_apply_draw_back);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("申请退款");
        // Throws if the intent carries no extras; the caller must put the order under
        // "orderDetailBean".
        orderDetailBean = (OrderDetailBean) getIntent().getExtras().getSerializable("orderDetailBean");
        txtOrderTitle.setText(orderDetailBean.title);
        txtOrderMoney.setText("退款金额：￥" + orderDetailBean.allprice);
        mGridViewAddImgAdapter = new GridViewAdapter(this, mPicList);
        gridView.setAdapter(mGridViewAddImgAdapter);
    }

    @Override
    protected void initListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position equal to the picture count is the cell after the last picture, and it
                // opens the picker for the remaining slots: with 2 pictures chosen, up to 3 more.
                // Any other position opens the preview screen with request code 10.
                if (position == mPicList.size()) {
                    PictureSelectorConfig.initMultiConfig(ApplyDrawBackActivity.this, 5 - mPicList.size());
                } else {
                    Intent intent = new Intent(ApplyDrawBackActivity.this, PlusImageActivity.class);
                    intent.putStringArrayListExtra("img_list", mPicList);
                    intent.putExtra("position", position);
                    startActivityForResult(intent, 10);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureSelectorConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                // Only compressed results are kept, and the size check caps the list at 5 even if
                // the picker returns more.
                if (media.isCompressed() && mPicList.size() < 5) {
                    mPicList.add(media.getCompressPath());
                }
            }
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }
        // The preview screen answers 11 with its own img_list, which replaces the current list
        // wholesale.
        if (requestCode == 10 && resultCode == 11) {
            mPicList.clear();
            mPicList.addAll(data.getStringArrayListExtra("img_list"));
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_left, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_submit:
                // A blank reason stops here with a prompt; pictures are optional.
                if (TextUtils.isEmpty(getTextEditValue(etReason))) {
                    showToast("请填写退款原因");
                    return;
                }
                submit();
                break;
        }
    }

    private void submit() {
        RequestParams params = new RequestParams();
        params.put("order_id", orderDetailBean.id);
        params.put("drawback_reason", getTextEditValue(etReason));
        try {
            for (int i = 0; i < mPicList.size(); i++) {
                // Files go as indexed fields pictures[0], pictures[1] and so on. A File that does
                // not exist makes put throw FileNotFoundException, which aborts the whole submit
                // before any request is sent.
                params.put("pictures[" + i + "]", new File(mPicList.get(i)));
            }
        } catch (FileNotFoundException e) {
            showToast("图片不存在");
            return;
        }
        HttpUtils.post("https://api.shop.example//app.php?c=Order&a=applyDrawback", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // The message is shown whatever the code is; JSON that cannot be parsed is only
                // logged, and the loading dialog still closes in onFinish.
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    showToast(jsonObject.optString("msg"));
                    if (jsonObject.getInt("code") == 0) {
                        finish();
                    }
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
}
