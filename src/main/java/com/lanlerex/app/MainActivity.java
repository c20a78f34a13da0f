/*
 * Hosts the four bottom tabs in one container. initUI wires each tab button to onClick, and
 * initData registers with EventBus, loads the server settings and opens tab 0. selectTab adds a
 * tab's fragment the first time and afterwards only hides and shows it, so fragment state survives
 * switching. An EventBus message "shequ" switches to tab 2, and registered MyTouchListeners see
 * every touch before normal dispatch. Regaining focus offers new clipboard text for search, and
 * barcode scan results go on to SMBJResultActivity.
 */
package com.lanlerex.app;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lanlerex.app.activity.DialogActivity2;
import com.lanlerex.app.activity.SMBJResultActivity;
import com.lanlerex.app.base.BaseActivity;
import com.lanlerex.app.bean.ComConfigDataBean;
import com.lanlerex.app.bean.MessageEvent;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.config.Constants;
import com.lanlerex.app.fragments.CommuitityFragment;
import com.lanlerex.app.fragments.EmpuriumFragment;
import com.lanlerex.app.fragments.HomeFragment;
import com.lanlerex.app.fragments.MyFragment;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.login.v2.WelActivity;
import com.loopj.android.http.RequestParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * The main screen: a bottom tab bar over 首页, 商城, 社区 and 我的. Each tab's fragment is added
 * once and shown or hidden.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The order of these ids fixes each tab's index: fragments, newTab and the selected-state loop
     * all use the same position.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_mall, R.id.tab_community, R.id.tab_my};
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private final List<MyTouchListener> touchListeners = new ArrayList<>();
    /**
     * Index of the visible tab; -1 means none yet, so the first selectTab has nothing to hide.
     */
    private int current = -1;

    public interface MyTouchListener {
        void onTouchEvent(MotionEvent event);
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_main);
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        getConfig();
        selectTab(0);
    }

    @Override
    protected void initListener() {
    }

    /**
     * Any index other than 0, 1 or 2 gets MyFragment.
     */
    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return HomeFragment.getInstance();
            case 1:
                return new EmpuriumFragment();
            case 2:
                return new CommuitityFragment();
            default:
                return new MyFragment();
        }
    }

    /**
     * The first switch from tab 0 to 2 hides fragments[0] and creates and adds fragments[2];
     * switching back to 0 later only shows the stored fragment. Selecting the current tab returns
     * at once, and an index outside TAB_IDS makes the array access throw.
     */
    public void selectTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.main_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // Commits even when the activity state has already been saved, where a plain commit would
        // throw; such a switch may then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        current = index;
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked view back to its tab index through TAB_IDS; a view that is not in the
        // list changes nothing.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                selectTab(i);
            }
        }
    }

    @Override
    public void gotoLogin() {
        openActivity(WelActivity.class);
    }

    public void registerMyTouchListener(MyTouchListener listener) {
        touchListeners.add(listener);
    }

    /**
     * Hands each touch to every registered listener first, then continues normal dispatch; the
     * listeners return nothing, so they cannot consume the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (MyTouchListener listener : touchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * EventBus delivers MessageEvent posts here between the register in initData and the
     * unregister in onDestroy; only the message "shequ" has an effect.
     */
    @Subscribe
    public void Event(MessageEvent event) {
        if ("shequ".equals(event.getMessage())) {
            selectTab(2);
        }
    }

    /**
     * Coming to the front (the window gains focus, which the clipboard needs) with text on the
     * clipboard not offered before opens the search prompt with it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // When focus is lost the text is empty, so nothing happens; only the first clip item is
        // read, coerced to text.
        String text = hasFocus && cm.hasPrimaryClip() ? cm.getPrimaryClip().getItemAt(0).coerceToText(this).toString() : "";
        // The last offered text is remembered under "clip" so the prompt does not reopen. Copying
        // "abc" opens it once, and later focus changes with "abc" still on the clipboard are
        // skipped until the text changes. Blank text is ignored.
        if (!TextUtils.isEmpty(text.trim()) && !text.equals(SPUtils.getStringData(this, "clip", ""))) {
            SPUtils.saveStringData(this, "clip", text);
            startActivity(new Intent(this, DialogActivity2.class).putExtra("search", text));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for results that are not a scan, and null contents mean
        // the scan was cancelled; both cases fall through to the normal handling.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result == null || result.getContents() == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("SMBJ_CODE", result.getContents());
        openActivity(SMBJResultActivity.class, bundle);
    }

    /**
     * Loads the back end's settings (article ids, SMS and pay methods, keys) into Constants.
     */
    private void getConfig() {
        // On success every listed Constants field is overwritten from the response; on a failed or
        // empty response the earlier values stay. The two share links are saved through SPUtils
        // instead of being kept in Constants.
        HttpUtils.post("https://api.shop.example//app.php?c=Config&a=getConfig", new RequestParams(), new onOKJsonHttpResponseHandler<ComConfigDataBean>(new TypeToken<Response<ComConfigDataBean>>() {
        }) {
            @Override
            public void onSuccess(int statusCode, Response<ComConfigDataBean> response) {
                ComConfigDataBean c = response.getData();
                if (!response.isSuccess() || c == null) {
                    return;
                }
                Constants.agreement = c.agreement;
                Constants.privacy = c.privacy;
                Constants.about_us = c.about_us;
                Constants.college = c.college;
                Constants.official_announcement = c.official_announcement;
                Constants.common_problem = c.common_problem;
                Constants.sms_type = c.sms_type;
                Constants.mob_template = c.mob_template;
                Constants.seconds_verify = c.seconds_verify;
                Constants.invite_code = c.invite_code;
                Constants.check_wechat = c.check_wechat;
                Constants.version_android = c.version_android;
                Constants.pay_methods = c.pay_methods;
                Constants.kuaidian_key = c.kd_key;
                Constants.qd_app_key = c.tbk_appkey;
                Constants.qd_app_secret = c.tbk_appsecret;
                Constants.qd_app_code = c.tbk_auth_code;
                SPUtils.saveStringData(MainActivity.this, "share_url_vip", c.share_url_vip);
                SPUtils.saveStringData(MainActivity.this, "share_url_register", c.share_url_register);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                showToast(responseString);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData; EventBus keeps a reference to a registered
        // subscriber until it is removed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
