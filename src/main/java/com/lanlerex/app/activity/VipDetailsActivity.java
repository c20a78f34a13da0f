/*
 * Shows one VIP item's details. It reads the VIPBean passed in, posts its goods id to the detail
 * endpoint, and on success fills the base activity's detail views with picture, link, name,
 * prices, discount and category. Fields such as urls, link, priceTv and df come from the base
 * class; the views bound here are only the extra ones. The coupon box is always hidden on this
 * screen.
 */
package com.lanlerex.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlerex.app.R;
import com.lanlerex.app.common.SPUtils;

import com.lanlerex.app.bean.VIPBean;
import com.lanlerex.app.https.HttpUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VIP goods details: the VIPBean handed in Bundle "goods" names the goods, Vip/getGoodsDetail gives the rest;
 * copies the buy link and shares it.
 */
public class VipDetailsActivity extends GoodsDetailsBaseActivity {

    @BindView(R.id.tv_for_share1)
    TextView tv_for_share1;
    @BindView(R.id.yhj_box)
    View yhj_box;
    @BindView(R.id.txt_desc)
    TextView txtDesc;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_vip_details);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("商品详情");
        yhj_box.setVisibility(View.GONE);
        // Precondition: the intent carries a Bundle under "goods" holding a Serializable VIPBean
        // under "goods"; otherwise this line throws.
        VIPBean bean = (VIPBean) getIntent().getBundleExtra("goods").getSerializable("goods");
        RequestParams requestParams = new RequestParams();
        requestParams.put("goods_id", bean.getGoodsId());
        HttpUtils.post("https://api.shop-server.example//app.php?c=Vip&a=getGoodsDetail", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // A missing code key throws JSONException and ends in the catch below, like
                    // any other missing required key.
                    if (jsonObject.getInt("code") != 0) {
                        showToast(jsonObject.getString("msg"));
                        return;
                    }
                    // Only the first entry of data.list is used; an empty list throws and leaves
                    // the screen unfilled.
                    JSONObject goods = jsonObject.getJSONObject("data").getJSONArray("list").getJSONObject(0);
                    urls.add(goods.getString("goodsMainPicture"));
                    link = goods.getString("destUrl");
                    // The commission share is commission times the stored rate as a percent. For
                    // example, "12.5" with rate 60 gives 12.5 × 60 / 100 = 7.5 before df formats
                    // it, and a missing rate counts as 0.
                    show(goods.getString("goodsName"), goods.optString("brandName"), Double.valueOf(goods.getString("vipPrice")), 0, goods.optString("sales"),
                            df.format(Double.valueOf(goods.getString("commission")) * SPUtils.getIntData(VipDetailsActivity.this, "rate", 0) / 100), null);
                    priceTv.setText("原价¥" + goods.getString("marketPrice"));
                    // Copies the text just set on priceTv, so it must stay after the line above.
                    price_share_tv.setText(priceTv.getText());
                    tv_for_share1.setText(goods.optString("discount") + "折");
                    txtDesc.setText(goods.optString("category"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
