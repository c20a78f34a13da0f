// Stand-in for the Alibaba Baichuan SDK's AlibcLoginCallback: the Taobao sign-in answer.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {

    void onSuccess(int code, String openId, String nick);

    void onFailure(int code, String msg);
}
