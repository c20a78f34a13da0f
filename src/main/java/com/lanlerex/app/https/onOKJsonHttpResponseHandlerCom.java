/*
 * Parses the entire reply body into T with the shared parse helper and passes the result to the
 * abstract onSuccess. If parsing still throws after the helper drops a data field that does not
 * fit, onFailure gets the exception and onSuccess is not called.
 */
package com.lanlerex.app.https;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Parses the whole reply into T, for envelopes whose payload sits at the top level (ResponseSet).
 */
public abstract class onOKJsonHttpResponseHandlerCom<T> extends TextHttpResponseHandler {
    /**
     * The generic type must be captured by an anonymous TypeToken subclass, since T is erased at
     * runtime.
     */
    private final TypeToken<T> type;

    public onOKJsonHttpResponseHandlerCom(TypeToken<T> type) {
        this.type = type;
    }

    public abstract void onSuccess(int statusCode, T response);

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        T response;
        try {
            response = onOKJsonHttpResponseHandler.parse(responseString, type.getType());
        } catch (Exception e) {
            onFailure(statusCode, headers, responseString, e);
            return;
        }
        onSuccess(statusCode, response);
    }
}
