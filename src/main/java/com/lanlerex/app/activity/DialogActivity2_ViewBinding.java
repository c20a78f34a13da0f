/*
 * Connects DialogActivity2 to its layout. It fills the ss and txtTip fields and attaches debounced
 * click listeners to seven views, each forwarding the clicked view to onViewClicked, and keeps
 * those seven views so unbind can detach the listeners. None of the seven clicked views is stored
 * in the activity itself.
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

public class DialogActivity2_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there rejects a second unbind.
   */
  private DialogActivity2 target;

  /**
   * One field per click target; txt_ok is held here only as a click target, since DialogActivity2
   * declares no field for it.
   */
  private View txtCancleView;
  private View txtOkView;
  private View imgTView;
  private View imgDView;
  private View imgPView;
  private View imgVView;
  private View closeView;

  @UiThread
  public DialogActivity2_ViewBinding(DialogActivity2 target) {
    // Searches from the decor view, so setContentView must run first, as DialogActivity2.onCreate
    // does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogActivity2_ViewBinding(final DialogActivity2 target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing. txtTip is bound to txt_tip.
    target.ss = Utils.findRequiredViewAsType(source, R.id.ss, "field 'ss'", TextView.class);
    target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", TextView.class);
    // Each click target is found, remembered for unbind, then given a listener that passes the
    // view on, leaving onViewClicked to tell the ids apart.
    view = Utils.findRequiredView(source, R.id.txt_cancle, "method 'onViewClicked'");
    txtCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ok, "method 'onViewClicked'");
    txtOkView = view;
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
    // close is bound last; if the layout lacks that id, construction throws here even though the
    // earlier listeners are already attached.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Releases the activity: clears target so repeated calls throw, nulls the two fields, then
   * removes every listener, since each anonymous listener captures the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    DialogActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ss = null;
    target.txtTip = null;

    txtCancleView.setOnClickListener(null);
    txtCancleView = null;
    txtOkView.setOnClickListener(null);
    txtOkView = null;
    imgTView.setOnClickListener(null);
    imgTView = null;
    imgDView.setOnClickListener(null);
    imgDView = null;
    imgPView.setOnClickListener(null);
    imgPView = null;
    imgVView.setOnClickListener(null);
    imgVView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
