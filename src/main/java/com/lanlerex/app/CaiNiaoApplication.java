/*
 * Holds process-wide state in static fields. onCreate stores the application context and creates
 * and registers the WeChat API object. The static accessors then hand out the context, that API
 * and the current user beans to the rest of the app.
 */
package com.lanlerex.app;

import android.app.Application;
import android.content.Context;

import com.lanlerex.app.bean.UserBean;
import com.lanlerex.app.bean.UserInfoBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: its context, the WeChat API the login, pay and share screens send through,
 * and the logged-in user.
 */
public class CaiNiaoApplication extends Application {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static IWXAPI api;
    private static Context appContext;
    private static UserBean userBean;
    /**
     * Starts as an empty UserInfoBean, so getUserInfoBean returns non-null until a caller sets
     * null; userBean instead starts as null.
     */
    private static UserInfoBean userInfoBean = new UserInfoBean();

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static UserBean getUserBean() {
        return userBean;
    }

    public static void setUserBean(UserBean bean) {
        userBean = bean;
    }

    public static UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public static void setUserInfoBean(UserInfoBean bean) {
        userInfoBean = bean;
    }
}
