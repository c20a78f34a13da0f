package com.lanlerex.app.https;

import android.content.Context;
import android.text.TextUtils;

import com.lanlerex.app.CaiNiaoApplication;
import com.lanlerex.app.common.SPUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * All requests of the app go through here. post and postUpload add the saved login "token";
 * post1 and get send the params as they are. When the system property backend.url is set
 * (such as http://127.0.0.1:8080) every url is sent to that base in place of its scheme and host.
 */
public class HttpUtils {
    private static final AsyncHttpClient client = new AsyncHttpClient() {
        // loopj hands every request the client's one HttpContext; requests running at the same time
        // then read each other's connection from it ("Connection has been shut down"). Each request
        // gets its own context on top of the shared one.
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                                                       String contentType, ResponseHandlerInterface responseHandler, Context context) {
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };

    static {
        client.setTimeout(20 * 1000);
    }

    static String url(String url) {
        String base = System.getProperty("backend.url");
        if (TextUtils.isEmpty(base)) {
            return url;
        }
        int host = url.indexOf("://");
        int path = url.indexOf('/', host < 0 ? 0 : host + 3);
        return base + (path < 0 ? "" : url.substring(path));
    }

    private static RequestParams withToken(RequestParams params) {
        String token = SPUtils.getStringData(CaiNiaoApplication.getAppContext(), "token", "");
        if (!TextUtils.isEmpty(token) && !params.has("token")) {
            params.put("token", token);
        }
        return params;
    }

    public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.post(url(url), withToken(params), handler);
    }

    public static void post(boolean flag, String url, RequestParams params, ResponseHandlerInterface handler) {
        post(url, params, handler);
    }

    public static void post1(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.post(url(url), params, handler);
    }

    public static void postUpload(String url, RequestParams params, ResponseHandlerInterface handler) {
        post(url, params, handler);
    }

    public static void get(String url, RequestParams params, ResponseHandlerInterface handler) {
        client.get(url(url), params, handler);
    }
}
