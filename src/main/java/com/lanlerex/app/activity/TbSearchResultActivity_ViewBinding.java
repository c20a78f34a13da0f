/*
 * Wires the views of TbSearchResultActivity's layout into that activity's fields and sends clicks
 * from six of them to its single onViewClicked method. The two-argument constructor looks up each
 * view under a root view, casts it and assigns it to the activity. For each clickable view it also
 * keeps a private reference so that unbind can later detach the listener. unbind undoes this work:
 * it nulls the activity's view fields, removes every listener it installed and drops its own
 * references. Build the binding once the layout is in place, and call unbind at most once.
 */
package com.lanlerex.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanlerex.app.R;
import com.lanlerex.app.utils.DrawableCenterTextView;

public class TbSearchResultActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private TbSearchResultActivity target;

    /**
     * Each of these six fields holds one clicked view only so that unbind can remove the listener
     * attached to it. The activity never sees them.
     */
    private View view2131298342;
    private View view2131297789;
    private View view2131297222;
    private View view2131298729;
    private View view2131298733;
    private View view2131298720;

    @UiThread
    public TbSearchResultActivity_ViewBinding(TbSearchResultActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set; otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TbSearchResultActivity_ViewBinding(final TbSearchResultActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting the description string, when the
        // id is not found under source. castView does the same when the found view is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        view2131298342 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // finished. Every clickable view here calls the same onViewClicked, so that method must
        // tell them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
        target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        view2131297789 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.jiage_st, "field 'jiageSt' and method 'onViewClicked'");
        target.jiageSt = Utils.castView(view, R.id.jiage_st, "field 'jiageSt'", DrawableCenterTextView.class);
        view2131297222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.xiaoliang_st, "field 'xiaoliangSt' and method 'onViewClicked'");
        target.xiaoliangSt = Utils.castView(view, R.id.xiaoliang_st, "field 'xiaoliangSt'", DrawableCenterTextView.class);
        view2131298720 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.yongjin_st, "field 'yongjinSt' and method 'onViewClicked'");
        target.yongjinSt = Utils.castView(view, R.id.yongjin_st, "field 'yongjinSt'", DrawableCenterTextView.class);
        view2131298729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tuiguangSt is bound as a field only, with no click listener, so it has no matching
        // private view field and nothing to detach in unbind.
        target.tuiguangSt = Utils.findRequiredViewAsType(source, R.id.tuiguang_st, "field 'tuiguangSt'", DrawableCenterTextView.class);
        view = Utils.findRequiredView(source, R.id.zonghe, "field 'zonghe' and method 'onViewClicked'");
        target.zonghe = Utils.castView(view, R.id.zonghe, "field 'zonghe'", DrawableCenterTextView.class);
        view2131298733 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TbSearchResultActivity target = this.target;
        // target is nulled before anything else is cleared, so any later unbind call fails here
        // instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.rightIcon = null;
        target.jiageSt = null;
        target.xiaoliangSt = null;
        target.yongjinSt = null;
        target.tuiguangSt = null;
        target.zonghe = null;

        // Each anonymous listener captures the final target parameter, so removing it stops these
        // views from keeping the activity reachable after unbind.
        view2131298342.setOnClickListener(null);
        view2131298342 = null;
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
