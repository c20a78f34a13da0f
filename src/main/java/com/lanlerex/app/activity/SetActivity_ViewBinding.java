/*
 * Connects SetActivity's layout to its fields and its click handler. The constructor looks up each
 * required view by id in the given root and stores four of them in the activity's fields. It sends
 * clicks from thirteen views to the one onViewClicked method, which tells them apart by view id.
 * The per-view fields keep the clickable views so that unbind can later detach their listeners and
 * drop every reference, after which this instance cannot be used again.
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

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private SetActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for each view field
   * below.
   */
  private View viewTvLeft;

  private View viewTvTb;

  private View viewTvAddress;

  private View viewTvSeven;

  private View viewTvEight;

  private View viewTvNine;

  private View viewTvTen;

  private View viewTvPhone;

  private View viewTvZfb;

  private View viewTvLogOff;

  private View viewTvXy;

  private View viewTvZc;

  private View viewTvYqm;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups fail.
   */
  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is absent from the layout;
    // the lookup never hands back null.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // runs its posted re-enable, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvTitle gets no listener, so it has no view field here and unbind only nulls it in the
    // activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tb, "field 'tvTb' and method 'onViewClicked'");
    target.tvTb = Utils.castView(view, R.id.tv_tb, "field 'tvTb'", TextView.class);
    viewTvTb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View without a cast, so its layout type is not checked here.
    target.tv_yqm_box = Utils.findRequiredView(source, R.id.tv_yqm_box, "field 'tv_yqm_box'");
    // From here on each view is only a click source: it is stored in this binding's own field and
    // not in the activity.
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seven, "method 'onViewClicked'");
    viewTvSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_eight, "method 'onViewClicked'");
    viewTvEight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nine, "method 'onViewClicked'");
    viewTvNine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ten, "method 'onViewClicked'");
    viewTvTen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zfb, "method 'onViewClicked'");
    viewTvZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_log_off, "method 'onViewClicked'");
    viewTvLogOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onViewClicked'");
    viewTvXy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zc, "method 'onViewClicked'");
    viewTvZc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yqm, "method 'onViewClicked'");
    viewTvYqm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run before the activity is discarded; a second call throws because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that any later call hits the check above.
    this.target = null;

    // Nulling the activity's fields lets the views be garbage collected even if the activity
    // object lives on.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvTb = null;
    target.tv_yqm_box = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // anonymous listener, which holds target.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvTb.setOnClickListener(null);
    viewTvTb = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewTvSeven.setOnClickListener(null);
    viewTvSeven = null;
    viewTvEight.setOnClickListener(null);
    viewTvEight = null;
    viewTvNine.setOnClickListener(null);
    viewTvNine = null;
    viewTvTen.setOnClickListener(null);
    viewTvTen = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewTvZfb.setOnClickListener(null);
    viewTvZfb = null;
    viewTvLogOff.setOnClickListener(null);
    viewTvLogOff = null;
    viewTvXy.setOnClickListener(null);
    viewTvXy = null;
    viewTvZc.setOnClickListener(null);
    viewTvZc = null;
    viewTvYqm.setOnClickListener(null);
    viewTvYqm = null;
  }
}
