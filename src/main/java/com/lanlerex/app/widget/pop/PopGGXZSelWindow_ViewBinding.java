/*
 * Binds a PopGGXZSelWindow to its inflated layout: the constructor looks up each required view by
 * id, stores it in the window's package-private fields, and attaches click listeners that all
 * forward to the window's single OnClick handler. ButterKnife.bind in the window's getView creates
 * this object, and unbind reverses every step. The view fields keep each clicked view so unbind
 * can detach its listener after the window's own fields are cleared.
 */
package com.lanlerex.app.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.lanlerex.app.R;

public class PopGGXZSelWindow_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind call fail.
     */
    private PopGGXZSelWindow target;

    private View view2131297433;
    private View view2131297432;
    private View view2131298362;
    private View view2131297389;
    private View view2131296475;
    private View view2131296476;

    @UiThread
    public PopGGXZSelWindow_ViewBinding(PopGGXZSelWindow target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type, so the layout and the fields must stay in step.
        target.rv_sku = Utils.findRequiredViewAsType(source, R.id.rv_sku, "field 'rv_sku'", RecyclerView.class);
        target.sku_img = Utils.findRequiredViewAsType(source, R.id.sku_img, "field 'sku_img'", ImageView.class);
        // mIvJian is both a bound field and a click target, so it is looked up once, then cast and
        // wired.
        view = Utils.findRequiredView(source, R.id.mIvJian, "field 'mIvJian' and method 'OnClick'");
        target.mIvJian = Utils.castView(view, R.id.mIvJian, "field 'mIvJian'", ImageView.class);
        view2131297433 = view;
        // The debouncing listener drops a click that follows another too closely, so a fast double
        // tap on a quantity button counts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.mTvNumber, "field 'mTvNumber'", TextView.class);
        target.sku_price = Utils.findRequiredViewAsType(source, R.id.sku_price, "field 'sku_price'", TextView.class);
        target.tv_gg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tv_gg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mIvJia, "field 'mIvJia' and method 'OnClick'");
        target.mIvJia = Utils.castView(view, R.id.mIvJia, "field 'mIvJia'", ImageView.class);
        view2131297432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.tv_ok_box2 = Utils.findRequiredViewAsType(source, R.id.tv_ok_box2, "field 'tv_ok_box2'", RoundLinearLayout.class);
        target.layoutAltPanel = Utils.findRequiredViewAsType(source, R.id.ly_xvzestc, "field 'ly_xvzestc'", RoundLinearLayout.class);
        // tv_ok2, ly_close, bt_jrgwc and bt_ljgm are click targets only, with no matching field in
        // the window.
        view = Utils.findRequiredView(source, R.id.tv_ok2, "method 'OnClick'");
        view2131298362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_close, "method 'OnClick'");
        view2131297389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_jrgwc, "method 'OnClick'");
        view2131296475 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_ljgm, "method 'OnClick'");
        view2131296476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PopGGXZSelWindow target = this.target;
        // Guards the second call, since the view fields are already null by then and detaching
        // would fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_sku = null;
        target.sku_img = null;
        target.mIvJian = null;
        target.mTvNumber = null;
        target.sku_price = null;
        target.tv_gg = null;
        target.mIvJia = null;
        target.tv_ok_box2 = null;
        target.layoutAltPanel = null;

        view2131297433.setOnClickListener(null);
        view2131297433 = null;
        view2131297432.setOnClickListener(null);
        view2131297432 = null;
        view2131298362.setOnClickListener(null);
        view2131298362 = null;
        view2131297389.setOnClickListener(null);
        view2131297389 = null;
        view2131296475.setOnClickListener(null);
        view2131296475 = null;
        view2131296476.setOnClickListener(null);
        view2131296476 = null;
    }
}
