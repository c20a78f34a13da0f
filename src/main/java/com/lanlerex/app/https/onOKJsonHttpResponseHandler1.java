/*
 * Turns a text reply into a Response1 of T through the shared parse helper of
 * onOKJsonHttpResponseHandler. A data field that does not fit T is dropped rather than failing the
 * parse, and any other parse error goes to onFailure instead of onSuccess.
 */
package com.lanlerex.app.https;

import com.google.gson.reflect.TypeToken;
import com.lanlerex.app.bean.Response1;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * The same as onOKJsonHttpResponseHandler for Response1&lt;T&gt;.
 */
public abstract class onOKJsonHttpResponseHandler1<T> extends TextHttpResponseHandler {
    /**
     * Kept as a TypeToken because erasure leaves no T at runtime; a subclass passes an anonymous
     * TypeToken of Response1 of its type.
     */
    private final TypeToken<Response1<T>> type;

    public onOKJsonHttpResponseHandler1(TypeToken<Response1<T>> type) {
        this.type = type;
    }

    public abstract void onSuccess(int statusCode, Response1<T> response);

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        Response1<T> response;
        try {
            response = onOKJsonHttpResponseHandler.parse(responseString, type.getType());
        } catch (Exception e) {
            onFailure(statusCode, headers, responseString, e);
            return;
        }
        onSuccess(statusCode, response);
    }
}
