/*
 * Connects the four clickable views of AgreementActivity to its onViewClicked. The constructor
 * looks up each view under the given root and sets a debouncing click listener on it. unbind
 * detaches those listeners and drops the references, and may be called only once.
 */
package com.lanlerex.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

/**
 * Binds the views and clicks of AgreementActivity (no annotation processor runs here).
 */
public class AgreementActivity_ViewBinding implements Unbinder {
  private AgreementActivity target;

  private View txtAgreementView;
  private View txtYsView;
  private View argOkView;
  private View argNoOkView;

  @UiThread
  public AgreementActivity_ViewBinding(AgreementActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string only
    // names the binding in that error.
    view = Utils.findRequiredView(source, R.id.txt_agreement, "method 'onViewClicked'");
    // Each view is kept in a field so unbind can remove its listener later.
    txtAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ys, "method 'onViewClicked'");
    txtYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arg_ok, "method 'onViewClicked'");
    argOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arg_noOk, "method 'onViewClicked'");
    argNoOkView = view;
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
    AgreementActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    txtAgreementView.setOnClickListener(null);
    txtAgreementView = null;
    txtYsView.setOnClickListener(null);
    txtYsView = null;
    argOkView.setOnClickListener(null);
    argOkView = null;
    argNoOkView.setOnClickListener(null);
    argNoOkView = null;
  }
}
