/*
 * Binds JdFragment's eight view fields to views in its inflated layout and sends clicks on five of
 * them to onViewClicked. These five match the ids in the fragment's @OnClick list. Each clickable
 * view is also kept in a field here so unbind can detach its listener. recyclerView, refreshLayout
 * and tuiguangSt are only looked up. unbind sets all eight fields to null and throws if it is
 * called a second time.
 */
package com.lanlerex.app.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanlerex.app.R;
import com.lanlerex.app.utils.DrawableCenterTextView;

public class JdFragment_ViewBinding implements Unbinder {
    private JdFragment target;

    /**
     * Each of these fields holds one clickable view, set next to its target field in the
     * constructor, and is used only by unbind.
     */
    private View view2131297789;

    private View view2131297222;

    private View view2131298720;

    private View view2131298729;

    private View view2131298733;

    @UiThread
    public JdFragment_ViewBinding(final JdFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Views that are both fields and click targets are found untyped, cast for the field, then
        // kept and given a listener.
        view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
        target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        view2131297789 = view;
        // Rapid repeat taps are dropped by DebouncingOnClickListener. The tapped view goes to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jiage_st, "field 'jiageSt' and method 'onViewClicked'");
        target.jiageSt = Utils.castView(view, R.id.jiage_st, "field 'jiageSt'", DrawableCenterTextView.class);
        view2131297222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xiaoliang_st, "field 'xiaoliangSt' and method 'onViewClicked'");
        target.xiaoliangSt = Utils.castView(view, R.id.xiaoliang_st, "field 'xiaoliangSt'", DrawableCenterTextView.class);
        view2131298720 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yongjin_st, "field 'yongjinSt' and method 'onViewClicked'");
        target.yongjinSt = Utils.castView(view, R.id.yongjin_st, "field 'yongjinSt'", DrawableCenterTextView.class);
        view2131298729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tuiguangSt is bound but has no listener; JdFragment hides it in init.
        target.tuiguangSt = Utils.findRequiredViewAsType(source, R.id.tuiguang_st, "field 'tuiguangSt'", DrawableCenterTextView.class);
        view = Utils.findRequiredView(source, R.id.zonghe, "field 'zonghe' and method 'onViewClicked'");
        target.zonghe = Utils.castView(view, R.id.zonghe, "field 'zonghe'", DrawableCenterTextView.class);
        view2131298733 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JdFragment target = this.target;
        // Clearing target before the fields turns a repeated unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.rightIcon = null;
        target.jiageSt = null;
        target.xiaoliangSt = null;
        target.yongjinSt = null;
        target.tuiguangSt = null;
        target.zonghe = null;

        // Removing each listener drops the anonymous class that references the fragment, so the
        // views no longer hold it.
        view2131297789.setOnClickListener(null);
        view2131297789 = null;
        view2131297222.setOnClickListener(null);
        view2131297222 = null;
        view2131298720.setOnClickListener(null);
        view2131298720 = null;
        view2131298729.setOnClickListener(null);
        view2131298729 = null;
        view2131298733.setOnClickListener(null);
        view2131298733 = null;
    }
}
