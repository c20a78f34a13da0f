/*
 * Activity that only runs the default creation, sets no content view, and leaves its four fields
 * at their initial values.
 */
package com.lanlerex.app.activity;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;

public class ShareToPYQ extends Activity {
    private AlibcLogin alibcLogin;
    private String token;
    private String article_id = "1";
    private int type = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
