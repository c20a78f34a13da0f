/*
 * Wires the income screen's views into an InComeActivity and routes eleven clickable views to its
 * onViewClicked(View) handler, implementing ButterKnife's Unbinder. The constructor looks up each
 * required view under the given root. It stores each view in an activity field, or only in a
 * private field of this binder, and attaches a debouncing click listener that passes the clicked
 * view along. unbind() may succeed only once after construction: it clears the activity fields and
 * detaches every listener, so the views stop referencing the activity through those listeners.
 */
package com.lanlerex.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.lanlerex.app.R;
import com.lanlerex.app.utils.MyScrollView;

public class InComeActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; it is null after unbind(), which is how a second unbind()
     * is detected.
     */
    private InComeActivity target;

    /**
     * Clicked views are kept only so unbind() can remove their listeners; the last seven have no
     * matching activity field.
     */
    private View viewTvOne;
    private View viewTvTwo;
    private View viewTvThree;
    private View viewTvFour;
    private View viewTvLeft;
    private View viewTvTeam;
    private View viewTvCommission;
    private View viewTvPutYue;
    private View viewTvPutForward;
    private View viewTvPutJf;
    private View viewTvtLeft;

    @UiThread
    public InComeActivity_ViewBinding(InComeActivity target) {
        // Uses the window's decor view as the root so every id in the activity's content can be
        // found; the window must already hold the inflated layout, so this runs after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InComeActivity_ViewBinding(final InComeActivity target, View source) {
        // Stored before any lookup so that unbind() can later find and clear this activity.
        this.target = target;

        // Each required lookup fails with an exception quoting the description string if the id is
        // missing or the view has another type, so a layout change shows up here rather than as a
        // later null field.
        target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", TextView.class);
        target.txtMayMoney = Utils.findRequiredViewAsType(source, R.id.txt_may_money, "field 'txtMayMoney'", TextView.class);
        target.txtTodayMoney = Utils.findRequiredViewAsType(source, R.id.txt_today_money, "field 'txtTodayMoney'", TextView.class);
        target.txtYe = Utils.findRequiredViewAsType(source, R.id.txt_ye, "field 'txtYe'", TextView.class);
        target.txtOrderNum = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'txtOrderNum'", TextView.class);
        target.txtPayMoney = Utils.findRequiredViewAsType(source, R.id.txt_pay_money, "field 'txtPayMoney'", TextView.class);
        target.txtActualMoney = Utils.findRequiredViewAsType(source, R.id.txt_actual_money, "field 'txtActualMoney'", TextView.class);

        // Views that are both fields and click targets are found once as a plain View and then
        // cast, so one lookup serves the field, the listener and the unbind bookkeeping.
        View view = Utils.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onViewClicked'");
        target.tv_one = Utils.castView(view, R.id.tv_one, "field 'tv_one'", TextView.class);
        viewTvOne = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's reset
        // has run on the main thread, so a double tap reaches onViewClicked once. The clicked view
        // is passed on so the single handler can tell the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view1 = Utils.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onViewClicked'");
        target.tv_two = Utils.castView(view1, R.id.tv_two, "field 'tv_two'", TextView.class);
        viewTvTwo = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.tv_three, "field 'tv_three' and method 'onViewClicked'");
        target.tv_three = Utils.castView(view2, R.id.tv_three, "field 'tv_three'", TextView.class);
        viewTvThree = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.tv_four, "field 'tv_four' and method 'onViewClicked'");
        target.tv_four = Utils.castView(view3, R.id.tv_four, "field 'tv_four'", TextView.class);
        viewTvFour = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.txt_sr = Utils.findRequiredViewAsType(source, R.id.txt_sr, "field 'txt_sr'", TextView.class);
        // The chart, its row and title, the scroll view and the top layout get no listeners; the
        // activity drives them itself.
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lc_lineChart, "field 'lineChart'", LineChart.class);
        target.rowChart = Utils.findRequiredViewAsType(source, R.id.row_chart, "field 'rowChart'", TableRow.class);
        target.tvChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_chartTitle, "field 'tvChartTitle'", TextView.class);

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
        target.lltTop = Utils.findRequiredViewAsType(source, R.id.llt_top, "field 'lltTop'", LinearLayout.class);

        // From here the local view is reused for click-only targets; their description strings
        // name only the method, so a lookup error points at the handler rather than a field.
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
        viewTvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_team, "method 'onViewClicked'");
        viewTvTeam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_commission, "method 'onViewClicked'");
        viewTvCommission = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_put_yue, "method 'onViewClicked'");
        viewTvPutYue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_put_forward, "method 'onViewClicked'");
        viewTvPutForward = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_put_jf, "method 'onViewClicked'");
        viewTvPutJf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tvt_left, "method 'onViewClicked'");
        viewTvtLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying target to a local and then nulling the field makes any second call hit the null
        // check and throw instead of clearing twice.
        InComeActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // Nulling the activity fields releases the activity's references to these views.
            target.edtMoney = null;

            target.txtMayMoney = null;
            target.txtTodayMoney = null;
            target.txtYe = null;
            target.txtOrderNum = null;
            target.txtPayMoney = null;
            target.txtActualMoney = null;
            target.tv_one = null;
            target.tv_two = null;
            target.tv_three = null;
            target.tv_four = null;
            target.txt_sr = null;
            target.lineChart = null;
            target.rowChart = null;
            target.tvChartTitle = null;
            target.scrollView = null;
            target.lltTop = null;

            // Removing each listener drops the view's reference to the anonymous listener, which
            // captured target. The view fields are non-null here because the constructor set every
            // one of them before returning.
            viewTvOne.setOnClickListener(null);
            viewTvOne = null;
            viewTvTwo.setOnClickListener(null);
            viewTvTwo = null;
            viewTvThree.setOnClickListener(null);
            viewTvThree = null;
            viewTvFour.setOnClickListener(null);
            viewTvFour = null;
            viewTvLeft.setOnClickListener(null);
            viewTvLeft = null;
            viewTvTeam.setOnClickListener(null);
            viewTvTeam = null;
            viewTvCommission.setOnClickListener(null);
            viewTvCommission = null;
            viewTvPutYue.setOnClickListener(null);
            viewTvPutYue = null;
            viewTvPutForward.setOnClickListener(null);
            viewTvPutForward = null;
            viewTvPutJf.setOnClickListener(null);
            viewTvPutJf = null;
            viewTvtLeft.setOnClickListener(null);
            viewTvtLeft = null;

        }
    }
}
