/*
 * Wires an UnBindTaoBao screen to its layout by finding a required title text view and two
 * clickable views in the source view. Clicks on both views go to the target's onViewClicked.
 * Calling unbind afterwards detaches the listeners and drops every reference.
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

public class UnBindTaoBao_ViewBinding implements Unbinder {
  private UnBindTaoBao target;

  private View noOkView;
  private View okView;

  @UiThread
  public UnBindTaoBao_ViewBinding(UnBindTaoBao target) {
    // With no source view given, the activity window's decor view becomes the root for all
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnBindTaoBao_ViewBinding(final UnBindTaoBao target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.arg_title, "field 'title'", TextView.class);
    noOkView = Utils.findRequiredView(source, R.id.arg_noOk, "method 'onViewClicked'");
    // Both views share one handler, so onViewClicked has to tell them apart by the clicked view.
    noOkView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    okView = Utils.findRequiredView(source, R.id.arg_ok, "method 'onViewClicked'");
    okView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnBindTaoBao target = this.target;
    // A second call finds target already null and throws, so unbinding works only once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // classes.
    noOkView.setOnClickListener(null);
    noOkView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
