/*
 * Base for the app's fragments that loads data lazily and offers the same helpers as BaseActivity.
 * Two lifecycle callbacks, setUserVisibleHint and onActivityCreated, both call loadIfReady. It
 * runs lazyload only when a visibility hint has arrived, the fragment is visible, the view exists
 * and this view has not been loaded yet. onDestroyView clears the loaded flag so a recreated view
 * loads again.
 */
package com.lanlerex.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import android.support.v4.app.Fragment;

import com.lanlerex.app.common.T;
import com.lanlerex.app.widget.LoadingDialog;

import java.io.Serializable;

/**
 * Base of the app's fragments. In a ViewPager, lazyload() runs once the page is shown and its
 * view exists; fragments shown directly start their own loading.
 */
public abstract class BaseLazyFragment extends Fragment {
    /**
     * Set in onAttach; null before attach, which openActivity checks for.
     */
    protected Context context;
    /**
     * The most recent visibility hint.
     */
    protected boolean isVisible;
    /**
     * Stays false for a fragment that is never given a hint, so lazyload never runs for it.
     */
    private boolean hinted;
    /**
     * Allows one lazyload per created view.
     */
    private boolean loaded;
    private LoadingDialog loadingDialog;

    protected abstract void lazyload();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        hinted = true;
        isVisible = isVisibleToUser;
        // A ViewPager may send the hint before the view exists; then this call does nothing and
        // onActivityCreated loads later.
        loadIfReady();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers the case where the hint arrived first, while getView was still null.
        loadIfReady();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this reset, a view rebuilt after the pager drops it would stay empty.
        loaded = false;
    }

    private void loadIfReady() {
        if (hinted && isVisible && !loaded && getView() != null) {
            // Set before lazyload runs, so a hint that arrives during loading cannot start a
            // second load.
            loaded = true;
            lazyload();
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    public void showLoadingDialog(String msg) {
        Activity activity = getActivity();
        // No dialog without a live host activity: before attach, or while the host is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.setCancelable(true);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void closeLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        T.showShort(context, msg);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        // Does nothing when the fragment has not been attached yet.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void setPassingTop(View view) {
        // Keeps the current padding and only adds the status bar height on top.
        setPassingTop(view, view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    protected void setPassingTop(View view, int left, int top, int right) {
        setPassingTop(view, left, top, right, view.getPaddingBottom());
    }

    protected void setPassingTop(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top + statusBarHeight(), right, bottom);
    }

    private int statusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Colours the status bar; 0 makes it transparent.
     */
    protected void setStatusBar(int color) {
        Activity activity = getActivity();
        // Status bar colour can only be set from API 21 (Lollipop); on older versions this call
        // does nothing.
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    protected void ReceiverIsLoginMessage() {
    }

    protected void ReceiverBroadCastMessage(String action, String tag, Serializable obj, Intent intent) {
    }
}
