/*
 * Binds JHSActivity's back view, title, list and refresh layout, and sends clicks on the back view
 * to the no-argument onViewClicked(), implementing ButterKnife's Unbinder. The constructor finds
 * each required view and keeps the clicked one, so unbind() can detach its listener once and
 * reject any later call.
 */
package com.lanlerex.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanlerex.app.R;

public class JHSActivity_ViewBinding implements Unbinder {
    private JHSActivity target;

    private View viewTvLeft;

    @UiThread
    public JHSActivity_ViewBinding(JHSActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JHSActivity_ViewBinding(final JHSActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        viewTvLeft = view;
        // The debounced listener ignores the clicked view because this screen has only one click
        // target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        JHSActivity target = this.target;
        // A null target means unbind() already ran, so a repeat call throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.tvLeft = null;
            target.tvTitle = null;
            target.recyclerView = null;
            target.refreshLayout = null;


            // Detaching the listener drops its captured reference to the activity.
            viewTvLeft.setOnClickListener(null);
            viewTvLeft = null;


        }
    }
}
