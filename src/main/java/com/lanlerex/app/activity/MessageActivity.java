/*
 * Lists official announcements. initData attaches ComMsgAdapter over list and calls getMessages
 * once, which posts a fixed request for the first 20 articles in the
 * Constants.official_announcement category. A successful reply replaces list as a whole, an
 * unsuccessful one shows the server message, and a failed request shows the raw response text.
 */
package com.lanlerex.app.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lanlerex.app.R;
import com.lanlerex.app.adapter.ComMsgAdapter;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.MessageCenterBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.config.Constants;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cz.msebera.android.httpclient.Header;

/**
 * 消息中心：官方公告列表，点击打开文章
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Filled only by getMessages, which clears it before adding, so a repeated call cannot
     * duplicate rows.
     */
    private List<MessageCenterBean.MessageCenterChildBean> list = new ArrayList<>();
    private ComMsgAdapter adapter;

    @OnClick(R.id.tv_left)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("消息中心");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ComMsgAdapter(this, list);
        recyclerView.setAdapter(adapter);
        getMessages();
    }

    @Override
    protected void initListener() {
    }

    private void getMessages() {
        RequestParams params = new RequestParams();
        params.put("cat_id", Constants.official_announcement);
        // Only page 1 with 20 rows is requested, and initListener adds no paging, so at most 20
        // announcements appear.
        params.put("p", 1);
        params.put("per", 20);
        HttpUtils.post("https://api.shop.example//app.php?c=Article&a=getArticleList", params, new onOKJsonHttpResponseHandler<MessageCenterBean>(new TypeToken<Response<MessageCenterBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<MessageCenterBean> response) {
                if (response.isSuccess()) {
                    // Clearing first makes each successful reply a full replacement, not an
                    // append.
                    list.clear();
                    list.addAll(response.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }
        });
    }
}
