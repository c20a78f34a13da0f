/*
 * Article detail screen. initData reads the article id and other extras from the launching Intent,
 * sets the title and posts a request for the article. On a successful Response it fills the
 * description, publish time and view count labels, and renders the article HTML in the WebView
 * through setWebView. Request failures and unsuccessful responses leave the labels and page
 * unchanged, and the back container only finishes the activity.
 */
package com.lanlerex.app.activitys;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.PosterDetilisBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class PosterDetilisActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mRlBreak)
    RelativeLayout mRlBreak;
    @BindView(R.id.mTvMessage)
    TextView mTvMessage;
    @BindView(R.id.mTvTime)
    TextView mTvTime;
    @BindView(R.id.mTvLiulan)
    TextView mTvLiuLan;
    @BindView(R.id.mWebView)
    WebView mWebView;

    /**
     * Only article_id is used, as the request parameter. The other extras are stored, but the
     * screen shows the server's values instead.
     */
    private String article_id, description, pubtime, clicknum, href;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_poster_detilis);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        article_id = intent.getStringExtra("article_id");
        description = intent.getStringExtra("description");
        pubtime = intent.getStringExtra("pubtime");
        clicknum = intent.getStringExtra("clicknum");
        href = intent.getStringExtra("href");
        mTvTitle.setText("广告详情");
        getPosterDetilis();
    }

    @Override
    protected void initListener() {
        mRlBreak.setOnClickListener(this);
    }

    private void getPosterDetilis() {
        RequestParams params = new RequestParams();
        params.put("article_id", article_id);
        HttpUtils.post("https://api.shop.example//app.php?c=Article&a=getArticleMsg", params, new onOKJsonHttpResponseHandler<PosterDetilisBean>(new TypeToken<Response<PosterDetilisBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<PosterDetilisBean> response) {
                // Every label is filled from the reply's article_msg, not from the Intent extras.
                if (response.isSuccess()) {
                    mTvMessage.setText(response.getData().getArticle_msg().getDescription());
                    mTvTime.setText(response.getData().getArticle_msg().getPubtime());
                    mTvLiuLan.setText(response.getData().getArticle_msg().getClicknum() + "浏览");
                    setWebView(response.getData().getArticle_msg());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

            }
        });
    }

    /**
     * Makes every image fit the WebView width. Example: <img src=a> becomes <img
     * style='width:100%;height:auto' src=a>. Null content loads an empty page.
     */
    private void setWebView(PosterDetilisBean.ArticleMsgBean bean) {
        String content = "";
        if (bean.getContent() != null) {
            content = bean.getContent().replaceAll("<img", "<img style='width:100%;height:auto'");
        }
        mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mRlBreak:
                finish();
                break;
        }
    }
}
