/*
 * Binds a HomeFragment's view fields to views found in an inflated layout and sends clicks on
 * three of those views to its onViewClicked method. unbind reverses this. The constructor looks up
 * each required view in source and stores it on the target. It also keeps each clickable view in
 * its own field, so unbind can later detach that view's listener. unbind works only once: it
 * clears target first, so a second call throws IllegalStateException.
 */
package com.lanlerex.app.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lanlerex.app.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * Kept only so unbind can remove the click listener from img_head2; the next two fields do the
     * same for tv_title_content2 and tv_right2.
     */
    private View view2131297106;

    private View view2131298439;

    private View view2131298382;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.bgHead2 = Utils.findRequiredViewAsType(source, R.id.bg_head2, "field 'bgHead2'", LinearLayout.class);
        target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
        target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'homeRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // img_head2 is both a field and a click target, so it is found untyped first, then cast
        // for the field and also kept for its listener.
        view = Utils.findRequiredView(source, R.id.img_head2, "field 'imgHead2' and method 'onViewClicked'");
        target.imgHead2 = Utils.castView(view, R.id.img_head2, "field 'imgHead2'", ImageView.class);
        view2131297106 = view;
        // DebouncingOnClickListener lets only the first of several rapid taps through, and all
        // three views pass themselves as p0 to the same onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_content2, "method 'onViewClicked'");
        view2131298439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right2, "method 'onViewClicked'");
        view2131298382 = view;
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
        HomeFragment target = this.target;
        // Nulling target before clearing anything makes a repeated unbind fail fast instead of
        // running on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bgHead2 = null;
        target.rightIcon = null;
        target.homeRecyclerView = null;
        target.refreshLayout = null;
        target.imgHead2 = null;

        // Each listener is an anonymous class holding the fragment, so removing it stops the views
        // from referencing the fragment after unbinding.
        view2131297106.setOnClickListener(null);
        view2131297106 = null;
        view2131298439.setOnClickListener(null);
        view2131298439 = null;
        view2131298382.setOnClickListener(null);
        view2131298382 = null;
    }
}
