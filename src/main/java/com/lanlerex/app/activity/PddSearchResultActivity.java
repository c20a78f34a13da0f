/*
 * Supplies the PDD-specific parts of a paged keyword search. GoodsSearchBaseActivity owns the
 * paging state (indexNum, sort, beans, adapter) and calls getList. This class turns the shared
 * sort code into the server's sort_type, requests ten items per page and converts each row into a
 * PDDBean with a computed commission. Page 1 replaces the list and later pages append to it.
 */
package com.lanlerex.app.activity;

import butterknife.ButterKnife;

import com.lanlerex.app.R;
import com.lanlerex.app.adapter.PddRecyclerAdapter;
import com.lanlerex.app.bean.PDDBean;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.https.HttpUtils;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;

import com.google.gson.Gson;
import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One keyword ("keyword") searched on PDD (Pdd/getGoodsList) with sorting and paging, as
 * SearchResultActivity's PDD tab; a row opens PddDetailsActivity.
 */
public class PddSearchResultActivity extends GoodsSearchBaseActivity<PDDBean> {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pdd_search_result);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // keyword and adapter are set before super.initData() so they are already in place when
        // the base setup runs.
        keyword = getIntent().getStringExtra("keyword");
        adapter = new PddRecyclerAdapter(this, R.layout.today_highlights_child_item, beans);
        super.initData();
    }

    @Override
    Class<?> getDetailsClass() {
        return PddDetailsActivity.class;
    }

    DecimalFormat df = new DecimalFormat("0.00");
    Gson gson = new Gson();

    @Override
    void getList(final boolean flag) {
        // PDD's sort_type for the shared codes 0, 2, 3, 4, 5.
        String sort_type = "0".equals(sort) ? "0" : "2".equals(sort) ? "6" : "3".equals(sort) ? "5" : "4".equals(sort) ? "3" : "4";
        // With the mapping above, sort "5" and any other unlisted code fall through to sort_type
        // "4".
        RequestParams requestParams = new RequestParams();
        requestParams.put("page", indexNum + "");
        requestParams.put("sort_type", sort_type);
        requestParams.put("page_size", "10");
        requestParams.put("keyword", keyword);
        // An empty token is sent when none is stored.
        requestParams.put("token", SPUtils.getStringData(this, "token", ""));
        HttpUtils.post1("https://api.shop-server.example//app.php?c=Pdd&a=getGoodsList", requestParams, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Only a flag of true shows the loading dialog for this request.
                if (flag) {
                    showLoadingDialog();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success and failure alike, so finishList is reached whenever
                // the request ends.
                finishList();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject dataJSONObject = new JSONObject(responseString);
                    // A non-"0" code leaves beans and the adapter untouched.
                    if (!"0".equals(dataJSONObject.getString("code"))) {
                        return;
                    }
                    // Page 1 replaces the list; clearing only after a good response arrives keeps
                    // the old rows if the request fails.
                    if (indexNum == 1) {
                        beans.clear();
                    }
                    JSONArray jsonArray = dataJSONObject.getJSONObject("data").getJSONArray("list");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject pddObject = jsonArray.getJSONObject(i);
                        // (group price − coupon) × promotion_rate/1000 × SP "rate"/100, as SearchResultActivity.
                        Double coupon_price = Double.valueOf(pddObject.getString("min_group_price")) - Double.valueOf(pddObject.getString("coupon_discount"));
                        // Example: min_group_price 1990 and coupon_discount 500 give 1490;
                        // promotion_rate 123 gives 0.123, formatted to "0.12" so the third decimal
                        // is dropped; 1490 × 0.12 = 178.8, and SP rate 50 makes it 89.4, stored as
                        // "89.40". The result stays in cents, which PddDetailsActivity divides by
                        // 100.
                        Double commission = coupon_price * Double.valueOf(df.format(Double.valueOf(pddObject.getString("promotion_rate")) / 1000));
                        // The commission is written into the JSON before Gson parsing so it lands
                        // in the PDDBean's commission field.
                        pddObject.put("commission", df.format(commission * SPUtils.getIntData(PddSearchResultActivity.this, "rate", 0) / 100));
                        beans.add(gson.fromJson(pddObject.toString(), PDDBean.class));
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
