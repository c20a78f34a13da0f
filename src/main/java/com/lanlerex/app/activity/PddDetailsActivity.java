/*
 * Combines two sources for one item: price, coupon and commission come from the PDDBean in the
 * intent, and the name, shop, picture, sales tip and description come from a server lookup of that
 * single id. link, urls, df and show are inherited from GoodsDetailsBaseActivity, which does the
 * rendering.
 */
package com.lanlerex.app.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlerex.app.R;

import com.lanlerex.app.bean.PDDBean;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.utils.StringUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PDD goods details: the PDDBean handed in Bundle "goods" gives the prices and the commission, Pdd/getGoodsList
 * (goods_id_list) the name, pictures and description; copies the buy link and shares it.
 */
public class PddDetailsActivity extends GoodsDetailsBaseActivity {

    @BindView(R.id.txt_desc)
    TextView txtDesc;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pdd_details);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("商品详情");
        // Requires the intent to carry a Bundle extra "goods" holding a PDDBean under the same
        // key; without it this line throws.
        final PDDBean bean = (PDDBean) getIntent().getBundleExtra("goods").getSerializable("goods");
        link = "https://mobile.yangkeduo.com/goods.html?goods_id=" + bean.getGoods_id();
        RequestParams requestParams = new RequestParams();
        // The id is sent as a one-element JSON array, e.g. id 12345 gives "[12345]".
        requestParams.put("goods_id_list", "[" + bean.getGoods_id() + "]");
        HttpUtils.post("https://api.shop-server.example//app.php?c=Pdd&a=getGoodsList", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // Both a non-"0" code and an empty list count as missing goods; the list is
                    // only read when code is "0".
                    if (!"0".equals(jsonObject.getString("code")) || jsonObject.getJSONObject("data").getJSONArray("list").length() == 0) {
                        showToast("商品不存在或已下架");
                        return;
                    }
                    // Only the first list entry is used, matching the single id requested.
                    JSONObject goods = jsonObject.getJSONObject("data").getJSONArray("list").getJSONObject(0);
                    // The image is added to urls before show is called, so show already sees it.
                    // Below, prices are divided by 100, e.g. min_group_price "1990" reaches show
                    // as 19.9.
                    urls.add(goods.getString("goods_image_url"));
                    // PDD prices and the caller's commission (with the SP "rate" in it) are in cents.
                    show(goods.getString("goods_name"), goods.optString("mall_name"), Double.valueOf(bean.getMin_group_price()) / 100,
                            Double.valueOf(bean.getCoupon_discount()) / 100, goods.optString("sales_tip"), df.format(StringUtils.doStringToDouble(bean.getCommission()) / 100), null);
                    // goods_desc may be absent; optString then returns an empty string instead of
                    // throwing.
                    txtDesc.setText(goods.optString("goods_desc"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
