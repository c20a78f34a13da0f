package com.lanlerex.app.bean.ResponseCom;

import java.io.Serializable;

/**
 * Common part of envelopes whose payload sits at the top level: {"code":0,"msg":"..."}.
 */
public class BaseResponse implements Serializable {
    private int code;
    private String msg;

    public boolean isSuccess() {
        return code == 0;
    }

    public String getMsg() {
        return msg;
    }
}
