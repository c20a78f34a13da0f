/*
 * Paged list of commission orders, filtered by status, by own or team orders, and by order number.
 * getOrderList reads the current filters each time it runs: tkStatus, page, the search text and
 * the team radio button. Every filter change, search tap and pull-to-refresh goes through reload,
 * which returns to page 1. Load-more advances page instead. A page-1 reply replaces the list and
 * later pages append to it. The adapter is built on the same orders list, so changes show after
 * notifyDataSetChanged.
 */
package com.lanlerex.app.my;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.widget.AutoClearEditText;

import org.angmarch.views.NiceSpinner;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 淘宝佣金订单：状态（全部/已付款/已结算/已失效）、类型（我的/团队）、按订单号搜索（"se" 预填），分页列表。
 */
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    NiceSpinner tv_title;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_one)
    RadioButton rb_one;
    @BindView(R.id.rb_two)
    RadioButton rb_two;
    @BindView(R.id.rb_three)
    RadioButton rb_three;
    @BindView(R.id.rb_four)
    RadioButton rb_four;
    @BindView(R.id.rb_team)
    RadioButton rb_team;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.et_title)
    AutoClearEditText etTitle;
    @BindView(R.id.tv_search)
    TextView tvRight;
    @BindView(R.id.order_find)
    TextView order_find;

    private SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<JSONObject, BaseViewHolder> adapter;
    /**
     * Handed to the adapter as its data list, so it must be changed in place and never reassigned.
     */
    private List<JSONObject> orders = new ArrayList<>();
    /**
     * "" requests every status; otherwise it holds one of the codes that statusName knows.
     */
    private String tkStatus = "";
    /**
     * 1-based page number; 1 means the next reply replaces the list.
     */
    private int page = 1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // optString yields "" for any missing key, so an incomplete order still renders, with
        // blank fields.
        adapter = new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.activity_my_order_item, orders) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                helper.setText(R.id.txt_title, item.optString("item_title"));
                helper.setText(R.id.txt_trade_id, "订单号：" + item.optString("trade_id"));
                helper.setText(R.id.txt_time, item.optString("create_time"));
                helper.setText(R.id.txt_price, "付款金额 ￥" + item.optString("alipay_total_price"));
                helper.setText(R.id.txt_fee, "预估佣金 ￥" + item.optString("pub_share_pre_fee"));
                helper.setText(R.id.txt_status, statusName(item.optString("tk_status")));
                Glide.with(MyOrderActivity.this).load(item.optString("item_img")).into((ImageView) helper.getView(R.id.iv_img));
            }
        };
        // Shown by the adapter when orders has no rows, for example after a page-1 reply with an
        // empty list.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_zwdd, null));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Turns a status code into its label: "12" → 已付款, "3" → 已结算, "13" → 已失效, "14" → 已成功. Any other
     * code gives "". No radio button selects "14"; it only appears in labels.
     */
    private static String statusName(String tkStatus) {
        switch (tkStatus) {
            case "12":
                return "已付款";
            case "3":
                return "已结算";
            case "13":
                return "已失效";
            case "14":
                return "已成功";
            default:
                return "";
        }
    }

    @Override
    protected void initData() {
        tv_title.setText("淘宝订单");
        // A "se" extra fills the search box before the first request, so that request is already
        // filtered by that order number.
        String se = getIntent().getStringExtra("se");
        if (se != null) {
            etTitle.setText(se);
        }
        getOrderList();
    }

    @Override
    protected void initListener() {
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb_two → "12", rb_three → "3", rb_four → "13", and any other id, such as rb_one
                // → "" (all statuses).
                tkStatus = checkedId == R.id.rb_two ? "12" : checkedId == R.id.rb_three ? "3" : checkedId == R.id.rb_four ? "13" : "";
                reload();
            }
        });
        // The chosen type is read from rb_team inside getOrderList, so a reload is all this needs.
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                reload();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is requested; its rows are appended, because page is no longer 1.
                page++;
                getOrderList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload();
            }
        });
    }

    /**
     * Resetting page before the request makes its reply clear the old rows.
     */
    private void reload() {
        page = 1;
        getOrderList();
    }

    private void getOrderList() {
        RequestParams params = new RequestParams();
        params.put("tk_status", tkStatus);
        params.put("trade_id", getTextEditValue(etTitle));
        // "2" asks for team orders and "1" for the user's own orders.
        params.put("type", rb_team.isChecked() ? "2" : "1");
        params.put("p", page);
        // Ten rows per page, so page 3 covers rows 21–30.
        params.put("per", 10);
        HttpUtils.post("https://api.shop.example//app.php?c=TbkOrder&a=getOrderList", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                // onFinish runs after both success and failure, so calling both finish methods
                // always stops whichever indicator is showing.
                super.onFinish();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // getInt throws when "code" is absent; the catch below only logs that. A
                    // non-zero code shows msg and leaves the list unchanged.
                    if (jsonObject.getInt("code") != 0) {
                        showToast(jsonObject.optString("msg"));
                        return;
                    }
                    // page is read when the reply arrives, not when the request was sent.
                    if (page == 1) {
                        orders.clear();
                    }
                    // A missing "data" or "list" throws JSONException, which is only logged.
                    JSONArray list = jsonObject.getJSONObject("data").getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        orders.add(list.getJSONObject(i));
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Shows the raw response body, which may be empty.
                showToast(responseString);
            }
        });
    }
}
