/*
 * Gives the app's activities one set-up order and shared helpers. onCreate calls the three
 * abstract steps in a fixed order, and the other methods share a lazily created loading dialog,
 * wrap Intent starts, and pad views below the status bar. finishPreActivity reaches into static
 * activity fields kept by the login screens to close them. The two Receiver methods are empty
 * hooks for subclasses to override.
 */
package com.lanlerex.app.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanlerex.app.common.T;
import com.lanlerex.app.login.v2.LoginActivity;
import com.lanlerex.app.login.v2.WelActivity;
import com.lanlerex.app.widget.LoadingDialog;

import java.io.Serializable;

/**
 * Base of the app's screens: onCreate runs initUI (layout and bindings), initData, then initListener.
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * Created on the first show and reused after that; null until then.
     */
    private LoadingDialog loadingDialog;

    protected abstract void initUI();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData and initListener may use views that initUI sets up, so this order has to hold.
        initUI();
        initData();
        initListener();
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(String msg) {
        // Skips showing while the activity is finishing, so no dialog window is attached to a
        // screen that is going away.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            // Cancelable, so the back key can dismiss the dialog even if closeLoadingDialog is
            // never called.
            loadingDialog.setCancelable(true);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void closeLoadingDialog() {
        // Safe to call when no dialog was ever shown, or when it is already dismissed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        T.showShort(this, msg);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // With a null bundle the Intent carries no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The title bar's back button.
     */
    public void onBack(View v) {
        finish();
    }

    public Activity getComeActivity() {
        return this;
    }

    protected String getTextEditValue(EditText editText) {
        // Surrounding whitespace is trimmed, so "  abc " gives "abc" and blank input gives "".
        return editText.getText().toString().trim();
    }

    public void gotoLogin() {
        // Opens the welcome screen, not LoginActivity directly.
        openActivity(WelActivity.class);
    }

    /**
     * Closes the login screens that led here (the welcome gate and the phone login).
     */
    protected void finishPreActivity() {
        // The check against this keeps an activity that is itself one of these screens from
        // finishing itself here.
        if (WelActivity.activity != null && WelActivity.activity != this) {
            WelActivity.activity.finish();
        }
        if (LoginActivity.activity != null && LoginActivity.activity != this) {
            LoginActivity.activity.finish();
        }
    }

    protected void setPassingTop(View view, int left, int top, int right, int bottom) {
        // Only the top padding grows, by the status bar height; the other three values are set as
        // given.
        view.setPadding(left, top + getStatusBarHeight(), right, bottom);
    }

    private int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension, and then no padding is
        // added.
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Cancel just closes the dialog. A null or empty sureText shows "确定" on the confirm button,
     * and a null listener makes confirm just close the dialog.
     */
    protected void showTipDialog2(String title, CharSequence msg, final onClickListener listener, String sureText) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton(TextUtils.isEmpty(sureText) ? "确定" : sureText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onClickSure();
                        }
                    }
                }).show();
    }

    public interface onClickListener {
        void onClickSure();
    }

    /**
     * Empty by default; subclasses override it to react.
     */
    protected void ReceiverIsLoginMessage() {
    }

    /**
     * Empty by default; subclasses override it to handle a broadcast's action, tag and payload.
     */
    protected void ReceiverBroadCastMessage(String action, String tag, Serializable obj, Intent intent) {
    }
}
