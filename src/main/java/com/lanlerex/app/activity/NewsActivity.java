/*
 * Shows one article as HTML. actionStart puts the article id and title into the intent. initData
 * shows the title, posts the id to the getArticleMsg endpoint, and loads a successful reply's
 * content into the WebView. An unsuccessful reply shows the server message, and a failed request
 * shows the raw response text.
 */
package com.lanlerex.app.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.PosterDetilisBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import cz.msebera.android.httpclient.Header;

/**
 * One article (the agreement, the privacy policy, about us, a message) by its id, under the
 * title its caller gives.
 */
public class NewsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * The way to open this screen, since initData reads exactly the "id" and "title" extras set
     * here.
     */
    public static void actionStart(Context context, String id, String title) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        RequestParams params = new RequestParams();
        params.put("article_id", getIntent().getStringExtra("id"));
        HttpUtils.post("https://api.shop.example//app.php?c=Article&a=getArticleMsg", params, new onOKJsonHttpResponseHandler<PosterDetilisBean>(new TypeToken<Response<PosterDetilisBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<PosterDetilisBean> response) {
                if (response.isSuccess()) {
                    String content = response.getData().getArticle_msg().getContent();
                    // The content is loaded as a text/html string in UTF-8, and a null content
                    // becomes an empty page.
                    webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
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

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
