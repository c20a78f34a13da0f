/*
 * Connects TeamInComeActivity's layout to the activity: fifteen views are stored in its fields and
 * seven views send clicks to its onViewClicked method. edtMoney is both stored and clickable. The
 * other fourteen stored text views only have fields, while tv_left, lv_1 through lv_4 and tv_n are
 * clickable but are never handed to the activity. The binding keeps its own reference to each
 * clickable view so unbind can strip the listeners; unbind then nulls the activity's fields and
 * its own references. Bind once the content view exists, and treat unbind as single-use.
 */
package com.lanlerex.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

public class TeamInComeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks the binding as already released.
     */
    private TeamInComeActivity target;

    /**
     * Seven private view references, one for each click listener installed below, kept only for
     * detaching in unbind. tv_left, the lv_ views and tv_n have no activity field, so these are
     * the only references this binding holds to them.
     */
    private View view2131296876;
    private View view2131298342;
    private View view2131297373;
    private View view2131297374;
    private View view2131297375;
    private View view2131297376;
    private View view2131298355;

    @UiThread
    public TeamInComeActivity_ViewBinding(TeamInComeActivity target) {
        // Searches from the window's decor view, so setContentView must already have run;
        // otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamInComeActivity_ViewBinding(final TeamInComeActivity target, View source) {
        this.target = target;

        View view;
        // edtMoney is a TextView that also reacts to clicks, so it gets both a field and a
        // listener. castView throws IllegalStateException if the found view is not a TextView.
        view = Utils.findRequiredView(source, R.id.edt_money, "field 'edtMoney' and method 'onViewClicked'");
        target.edtMoney = Utils.castView(view, R.id.edt_money, "field 'edtMoney'", TextView.class);
        view2131296876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Each of these fourteen fields is required. If any id is absent, binding stops with an
        // IllegalStateException naming that field, and the fields and listeners already set
        // earlier stay in place on the activity.
        target.txtOne = Utils.findRequiredViewAsType(source, R.id.txt_one, "field 'txtOne'", TextView.class);
        target.txtTwo = Utils.findRequiredViewAsType(source, R.id.txt_two, "field 'txtTwo'", TextView.class);
        target.txtThree = Utils.findRequiredViewAsType(source, R.id.txt_three, "field 'txtThree'", TextView.class);
        target.txtFour = Utils.findRequiredViewAsType(source, R.id.txt_four, "field 'txtFour'", TextView.class);
        target.txtFive = Utils.findRequiredViewAsType(source, R.id.txt_five, "field 'txtFive'", TextView.class);
        target.txtSix = Utils.findRequiredViewAsType(source, R.id.txt_six, "field 'txtSix'", TextView.class);
        target.txtSeven = Utils.findRequiredViewAsType(source, R.id.txt_seven, "field 'txtSeven'", TextView.class);
        target.txtEight = Utils.findRequiredViewAsType(source, R.id.txt_eight, "field 'txtEight'", TextView.class);
        target.txtNine = Utils.findRequiredViewAsType(source, R.id.txt_nine, "field 'txtNine'", TextView.class);
        target.txtTen = Utils.findRequiredViewAsType(source, R.id.txt_ten, "field 'txtTen'", TextView.class);
        target.txtEleven = Utils.findRequiredViewAsType(source, R.id.txt_eleven, "field 'txtEleven'", TextView.class);
        target.txtTwelve = Utils.findRequiredViewAsType(source, R.id.txt_twelve, "field 'txtTwelve'", TextView.class);
        target.txtThirteen = Utils.findRequiredViewAsType(source, R.id.txt_thirteen, "field 'txtThirteen'", TextView.class);
        target.txtFourteen = Utils.findRequiredViewAsType(source, R.id.txt_fourteen, "field 'txtFourteen'", TextView.class);
        // The description names only the method because this view is looked up solely to receive
        // clicks; it is never cast or stored on the activity.
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
        view2131298342 = view;
        // All seven listeners call the same onViewClicked, so the activity must branch on the
        // clicked view's id. The debouncing base class ignores a second click that arrives before
        // the first one finishes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_1, "method 'onViewClicked'");
        view2131297373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_2, "method 'onViewClicked'");
        view2131297374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_3, "method 'onViewClicked'");
        view2131297375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_4, "method 'onViewClicked'");
        view2131297376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_n, "method 'onViewClicked'");
        view2131298355 = view;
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
        TeamInComeActivity target = this.target;
        // Throws on a second call because target was cleared the first time. @CallSuper requires
        // any overriding unbind to call this one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the activity's own fields are nulled here. The clickable views that have no field
        // are released through the listener references below.
        target.edtMoney = null;
        target.txtOne = null;
        target.txtTwo = null;
        target.txtThree = null;
        target.txtFour = null;
        target.txtFive = null;
        target.txtSix = null;
        target.txtSeven = null;
        target.txtEight = null;
        target.txtNine = null;
        target.txtTen = null;
        target.txtEleven = null;
        target.txtTwelve = null;
        target.txtThirteen = null;
        target.txtFourteen = null;

        // Removing each listener cuts the link from the view to its anonymous listener, which
        // holds the final target parameter, so the views no longer keep the activity reachable.
        view2131296876.setOnClickListener(null);
        view2131296876 = null;
        view2131298342.setOnClickListener(null);
        view2131298342 = null;
        view2131297373.setOnClickListener(null);
        view2131297373 = null;
        view2131297374.setOnClickListener(null);
        view2131297374 = null;
        view2131297375.setOnClickListener(null);
        view2131297375 = null;
        view2131297376.setOnClickListener(null);
        view2131297376 = null;
        view2131298355.setOnClickListener(null);
        view2131298355 = null;
    }
}
