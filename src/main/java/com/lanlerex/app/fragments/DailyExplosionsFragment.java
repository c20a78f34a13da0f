/*
 * Shows a paged list of items from a remote selection feed in a RecyclerView, with pull-to-refresh
 * and load-more, and shares an item when an EventBus message asks for it. The list state is picks
 * plus page: refresh resets page to 1, load-more increments it, and getPicks's callbacks clear or
 * append to picks and step page back when a load fails or returns nothing. On resume, a stored
 * authorization code (key "coded") starts a chain. getToken exchanges the code for an access
 * token, savePublisherInfo uses that token to obtain a relation_id, and bindLd posts the id to the
 * app server. Each step starts only from the previous step's success callback.
 */
package com.lanlerex.app.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanlerex.app.R;
import com.lanlerex.app.adapter.BkAdapter;
import com.lanlerex.app.base.BaseLazyFragment;
import com.lanlerex.app.bean.BkBean;
import com.lanlerex.app.bean.MessageEvent;
import com.lanlerex.app.bean.PddClient;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.config.Constants;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.utils.CheckUtils;
import com.lanlerex.app.utils.WxUtil;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DailyExplosionsFragment extends BaseLazyFragment {

    private View view;
    private Unbinder unbinder;
    @BindView(R.id.commuitity_list)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    private BkAdapter adapter;
    /**
     * One-based page index; it is sent both as the "p" parameter and in the request path, and is
     * moved optimistically before each load and rolled back on failure.
     */
    private int page = 1;
    String token = "";

    /**
     * Loading is started from onCreateView through init rather than here.
     */
    @Override
    protected void lazyload() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_shequ, container, false);
        // Binding must come before init, because init reads recyclerView, and before addListener,
        // which reads refresh_layout.
        unbinder = ButterKnife.bind(this, view);
        init();
        addListener();
        // The guard avoids a second registration when onCreateView runs again on the same fragment
        // instance, since unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    private void addListener() {
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The increment comes before the request, so the failure paths in getPicks must
                // undo it.
                page++;
                getPicks(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // No dialog is shown here because the refresh layout displays its own indicator.
                getPicks(false);
            }
        });
    }

    /**
     * isShowDialog only controls the loading dialog in onStart; every request closes the dialog in
     * onFinish whether or not it was shown.
     */
    private void getPicks(final boolean isShowDialog) {
        RequestParams params = new RequestParams();
        params.put("p", page);
        // Six items are requested per page.
        params.put("per", 6);
        HttpUtils.get("https://v2.api.haodanku.com/selected_item/apikey/YOUR_API_KEY/min_id/" + page, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(throwable.getMessage());
                // Rolls back the optimistic increment: if page 3 fails, page returns to 2, so the
                // next load-more asks for 3 again; page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                if (isShowDialog) {
                    showLoadingDialog();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The fields may already be nulled by unbind when a late response arrives after
                // the fragment is destroyed.
                if (refresh_layout != null) {
                    refresh_layout.finishRefresh();
                    refresh_layout.finishLoadMore();
                }
                closeLoadingDialog();
                // Runs after success and failure alike, so an empty list shows the placeholder
                // whichever way the request ended.
                addEmtiyView(adapter, picks);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                Log.d("dsfsad", responseString);
                try {
                    JSONObject obj = JSONObject.parseObject(responseString);
                    String code = obj.getString("code");
                    // Only code "1" counts as success; any other code shows a toast and rolls the
                    // page back.
                    if ("1".equals(code)) {
                        JSONArray jsonArray = obj.getJSONArray("data");
                        // The first page replaces the list and later pages append, so a refresh
                        // drops the previously loaded items.
                        if (page == 1) {
                            picks.clear();
                        } else {
                            // An empty later page means the feed is exhausted: a toast is shown
                            // and page steps back so the next load-more asks for the same page
                            // again.
                            if (jsonArray.size() <= 0) {
                                showToast("已加载全部");
                                page--;
                            }
                        }
                        for (int i = 0; i < jsonArray.size(); i++) {
                            BkBean.BKItem item = new BkBean.BKItem();
                            // The try block is per item, so a JSON error leaves that item partly
                            // filled, but it is still added to the list below.
                            try {
                                JSONObject object = jsonArray.getJSONObject(i);
                                item.setGoods_id(object.getString("itemid"));
                                // Escaped line-break markup in the copy text becomes real
                                // newlines.
                                item.setGoods_name(object.getString("copy_content").replaceAll("&lt;br&gt;", "\n"));
                                item.setZk_final_price(object.getString("itemprice"));
                                item.setPict_url(object.getString("sola_image"));
                                item.setSmall_images(JSONObject.parseArray(object.getJSONArray("itempic").toJSONString(), String.class));
                                item.setDescription(object.getString("comment"));

                                item.setCommission_rate(object.getString("tkrates"));
                                item.setCoupon_amount(object.getString("couponmoney"));
                                item.setVolume(object.getString("dummy_click_statistics"));
                                item.title = object.getString("title");
                                item.itemendprice = object.getString("itemendprice");
                                item.couponmoney = object.getString("couponmoney");
                                item.sola_image = object.getString("sola_image");
                                // show_time is in seconds and Date expects milliseconds, so 60
                                // becomes 60000 before formatting.
                                item.setCreate_time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(object.getLong("show_time") * 1000L)));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            picks.add(item);
                        }
                        // Every field change shows up at once, because the adapter holds this same
                        // picks list.
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast("获取数据失败");
                        if (page > 1) {
                            page--;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Sets the placeholder layout only when the list is empty and the fragment is attached,
     * because getLayoutInflater needs an attached fragment.
     */
    private void addEmtiyView(BaseQuickAdapter adapter, List list) {
        if (null != adapter && CheckUtils.isEmpty(list) && isAdded()) {
            adapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_zwsj, null));
        }
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the picks list itself, so the clear and add calls in getPicks take
        // effect on screen once notifyDataSetChanged runs.
        adapter = new BkAdapter(R.layout.item_shequ, picks);
        recyclerView.setAdapter(adapter);
        // The first load shows the loading dialog; later loads rely on the refresh layout's
        // indicator.
        getPicks(true);
    }

    /**
     * Initialised at declaration, so it already exists when onCreateView calls init.
     */
    private List<BkBean.BKItem> picks = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();

        token = SPUtils.getStringData(getContext(), "token", "");

        // A pending authorization code triggers the token exchange once
        if (!"0".equals(SPUtils.getStringData(getContext(), "coded", "0"))) {
            getToken(SPUtils.getStringData(getContext(), "coded", "0"));
            // The code is reset before the request completes, so a failed exchange is not retried
            // on a later resume.
            SPUtils.saveStringData(getContext(), "coded", "0");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls recyclerView and refresh_layout, which is why onFinish checks
        // refresh_layout for null.
        if (unbinder != null)
            unbinder.unbind();
        // Matches the guarded registration in onCreateView.
        if (EventBus.getDefault().isRegistered(DailyExplosionsFragment.this)) {
            EventBus.getDefault().unregister(DailyExplosionsFragment.this);
        }
    }

    @Subscribe
    public void Event(MessageEvent bean) {
        if (bean != null) {
            if ("share2".equals(bean.getMessage())) {
                // The event's position indexes picks as it is now, so it must refer to the list
                // the adapter is currently showing.
                BkBean.BKItem item = picks.get(bean.getPosition());
                WxUtil.sharePicByBitMap2(item.pict_url, "py", 1, context, item.description);
            }
        }
    }

    /**
     * Every request parameter is placed twice: in params, which is sent, and in map, which is
     * signed. Both must hold the same keys and values, or the computed sign will not match what
     * the server checks.
     */
    private void getToken(final String code) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
        // The timestamp is taken once and put into both sets, so the signed value equals the sent
        // one.
        String timestamp = sdf.format(new java.util.Date());
        RequestParams params = new RequestParams();
        params.put("method", "taobao.top.auth.token.create");
        params.put("app_key", Constants.qd_app_key);
        params.put("format", "json");
        params.put("code", code);
        params.put("timestamp", timestamp);
        params.put("v", "2.0");
        params.put("sign_method", "md5");
        Map<String, String> map = new HashMap<>();
        map.put("method", "taobao.top.auth.token.create");
        map.put("app_key", Constants.qd_app_key);
        map.put("format", "json");
        map.put("code", code);
        map.put("timestamp", timestamp);
        map.put("v", "2.0");
        map.put("sign_method", "md5");
        // sign is added only to params, after signing, so it is not part of the signed set.
        params.put("sign", PddClient.getSign3(map, Constants.qd_app_secret));
        HttpUtils.post1("https://eco.taobao.com/router/rest", params, new TextHttpResponseHandler() {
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
                // The token result arrives as an escaped JSON string; unwrap it
                String unescaped = responseString.replaceAll("\\\\", "");
                // With the backslashes gone, the quotes around the nested object are dropped, so
                // "token_result":"{\"access_token\":\"x\"}" becomes
                // "token_result":{"access_token":"x"}.
                String json = unescaped.replace("\"{", "{");
                json = json.replace("}\"", "}");
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                    org.json.JSONObject response = jsonObject.getJSONObject("top_auth_token_create_response");
                    // token_result is now an object; getString returns it as JSON text, which the
                    // next line parses again to read access_token.
                    String jsonString = response.getString("token_result");
                    org.json.JSONObject tokenResult = new org.json.JSONObject(jsonString);
                    String accessToken = tokenResult.getString("access_token");
                    // Continues the chain only when access_token was found; any parse error stops
                    // it here.
                    savePublisherInfo(accessToken);
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Uses the same sent-and-signed parameter scheme as getToken, with the access token passed as
     * session and the inviter code and info_type "1" added.
     */
    private void savePublisherInfo(String session) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH:mm:ss");
        String timestamp = sdf.format(new java.util.Date());
        RequestParams params = new RequestParams();
        params.put("method", "taobao.tbk.sc.publisher.info.save");
        params.put("app_key", Constants.qd_app_key);
        params.put("format", "json");
        params.put("session", session);
        params.put("inviter_code", Constants.qd_app_code);
        params.put("timestamp", timestamp);
        params.put("info_type", "1");
        params.put("v", "2.0");
        params.put("sign_method", "md5");
        Map<String, String> map = new HashMap<>();
        map.put("method", "taobao.tbk.sc.publisher.info.save");
        map.put("app_key", Constants.qd_app_key);
        map.put("format", "json");
        map.put("inviter_code", Constants.qd_app_code);
        map.put("session", session);
        map.put("info_type", "1");
        map.put("timestamp", timestamp);
        map.put("v", "2.0");
        map.put("sign_method", "md5");
        params.put("sign", PddClient.getSign3(map, Constants.qd_app_secret));
        HttpUtils.post1("https://eco.taobao.com/router/rest", params, new TextHttpResponseHandler() {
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
                // Error bodies are detected by a plain substring check and skipped without a
                // message, so the chain stops silently.
                if (!responseString.contains("error_response")) {
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(responseString);
                        org.json.JSONObject response = jsonObject.getJSONObject("tbk_sc_publisher_info_save_response");
                        org.json.JSONObject data = response.getJSONObject("data");
                        String relation_id = data.getString("relation_id");

                        // The relation_id from the save response is the value sent to the app
                        // server.
                        bindLd(relation_id);
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Posts the relation id to the app server as tb_rid; unlike the earlier steps, this call is
     * not signed.
     */
    private void bindLd(String tb_id) {
        RequestParams params = new RequestParams();
        params.put("tb_rid", tb_id);
        HttpUtils.post("https://api.app.example//app.php?c=User&a=bindingTbRid", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The bytes are decoded with the platform's default charset.
                String content = new String(responseBody);

                try {
                    org.json.JSONObject obj = new org.json.JSONObject(content);
                    String code = obj.optString("code");
                    String msg = obj.optString("msg");
                    // On code "0" the fragment re-runs onResume, which reloads token; coded is
                    // already "0", so the chain does not start again.
                    if ("0".equalsIgnoreCase(code)) {
                        onResume();
                    } else {
                        // Any other code logs and shows the server's msg text.
                        Log.d("taokeyunfail10", msg);
                        showToast(msg);
                    }

                } catch (org.json.JSONException e) {
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }
        });
    }
}
