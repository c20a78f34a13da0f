/*
 * Fills the inherited paged list with hot goods. Each request asks for page page at 6 items and
 * turns every returned item into a HaoDanBean, computing the after-coupon price and the commission
 * from it. Page 1 replaces the list, later pages append, and an empty page sets hasdata to false.
 * Both spinners stop in onFinish.
 */
package com.lanlerex.app.activity;

import com.lanlerex.app.bean.HaoDanBean;
import com.lanlerex.app.https.HttpUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.DecimalFormat;

import cz.msebera.android.httpclient.Header;

/**
 * 好物: all the hot goods the Home tab's 好物 strip shows, paged.
 */
public class HaoWuActivity extends PHBActivity {

    @Override
    protected String getTitleText() {
        return "好物推荐";
    }

    @Override
    protected void getGoods() {
        RequestParams rp = new RequestParams();
        rp.put("p", page);
        // Six goods per request.
        rp.put("per", 6);
        HttpUtils.post1("https://api.shop.example//app.php?c=Tbk&a=getHotGoodsList", rp, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    if (0 == jsonObject.getInt("code")) {
                        JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        // The list is cleared only for page 1 and only after a code-0 reply, so a
                        // failed refresh keeps the old rows.
                        if (page == 1) {
                            goods.clear();
                        }
                        if (jsonArray.length() <= 0) {
                            hasdata = false;
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jo = jsonArray.getJSONObject(i);
                            HaoDanBean hb = new HaoDanBean();
                            hb.itemid = jo.getString("goods_id");
                            hb.itempic = jo.getString("pict_url");
                            hb.itemtitle = jo.getString("goods_name");
                            hb.itemprice = jo.getString("zk_final_price");
                            hb.couponmoney = jo.getString("coupon_amount");
                            // After-coupon price is price minus coupon. For example, "39.90" and
                            // "10" give "29.90".
                            hb.itemendprice = decimalFormat.format(Double.parseDouble(hb.itemprice) - Double.parseDouble(hb.couponmoney));
                            // commission_rate is taken as a percent of the after-coupon price. For
                            // example, 29.90 × 20 / 100 gives "5.98".
                            hb.tkmoney = decimalFormat.format(Double.parseDouble(hb.itemendprice) * Double.parseDouble(jo.getString("commission_rate")) / 100);
                            // optString turns a missing volume or user_type into "". The getString
                            // fields above throw instead, which ends the loop before
                            // notifyDataSetChanged.
                            hb.itemsale = jo.optString("volume");
                            hb.shoptype = jo.optString("user_type");
                            // No short title comes back, so the full title fills that field.
                            hb.itemshorttitle = hb.itemtitle;
                            goods.add(hb);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast(jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // The toast shows the exception message from the failed request.
                showToast(throwable.getMessage());
            }

            @Override
            public void onFinish() {
                // onFinish runs after success or failure, so the refresh and load-more spinners
                // stop in both cases.
                super.onFinish();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
