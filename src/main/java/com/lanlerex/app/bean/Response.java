package com.lanlerex.app.bean;

import java.io.Serializable;

/**
 * Envelope of the app's own API: {"code":0,"msg":"...","data":...}; code 0 means success.
 */
public class Response<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
