/*
 * Connects DialogActivity3 to its layout and later undoes it. The constructor fills the ss, txtTip
 * and txt_ok fields and gives six views debounced click listeners that forward to onViewClicked,
 * keeping each view so unbind can remove its listener. txt_ok is the only view that is both a
 * field and a click target.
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

public class DialogActivity3_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value there means the bindings were already released.
   */
  private DialogActivity3 target;

  private View txtOkView;
  private View txtCancleView;
  private View imgTView;
  private View imgDView;
  private View imgPView;
  private View imgVView;

  @UiThread
  public DialogActivity3_ViewBinding(DialogActivity3 target) {
    // Uses the decor view as root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogActivity3_ViewBinding(final DialogActivity3 target, View source) {
    this.target = target;

    View view;
    target.ss = Utils.findRequiredViewAsType(source, R.id.ss, "field 'ss'", TextView.class);
    target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
    // Found once untyped, cast into txt_ok, then reused as a click target; castView throws if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.txt_ok, "field 'txt_ok' and method 'onViewClicked'");
    target.txt_ok = Utils.castView(view, R.id.txt_ok, "field 'txt_ok'", TextView.class);
    txtOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining targets have no activity field, so these stored references are all unbind can
    // use.
    view = Utils.findRequiredView(source, R.id.txt_cancle, "method 'onViewClicked'");
    txtCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_t, "method 'onViewClicked'");
    imgTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_d, "method 'onViewClicked'");
    imgDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_p, "method 'onViewClicked'");
    imgPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_v, "method 'onViewClicked'");
    imgVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulls target before anything else so a repeated call throws, then clears the three fields and
   * detaches all six listeners, each of which holds the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    DialogActivity3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ss = null;
    target.txtTip = null;
    target.txt_ok = null;

    txtOkView.setOnClickListener(null);
    txtOkView = null;
    txtCancleView.setOnClickListener(null);
    txtCancleView = null;
    imgTView.setOnClickListener(null);
    imgTView = null;
    imgDView.setOnClickListener(null);
    imgDView = null;
    imgPView.setOnClickListener(null);
    imgPView = null;
    imgVView.setOnClickListener(null);
    imgVView = null;
  }
}
