/*
 * Binds the invitation dialog's input field and decline label to the activity's fields. It routes
 * clicks on the confirm, decline and close controls to the activity's single onViewClicked. Each
 * clickable view is remembered so unbind can remove its listener and clear the bound fields.
 */
package com.lanlerex.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

public class EditInvitationDialogActivity_ViewBinding implements Unbinder {
  private EditInvitationDialogActivity target;

  private View viewArgNoOk;

  private View viewArgOk;

  private View viewClose;

  @UiThread
  public EditInvitationDialogActivity_ViewBinding(EditInvitationDialogActivity target) {
    // Searches the decor view, so this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInvitationDialogActivity_ViewBinding(final EditInvitationDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // The input field is bound without a click listener.
    target.etFour = Utils.findRequiredViewAsType(source, R.id.et_four, "field 'etFour'", EditText.class);
    // Throws if the id is missing or the view is not a TextView. The decline label is both bound
    // to a field and clickable.
    view = Utils.findRequiredView(source, R.id.arg_noOk, "field 'arg_noOk' and method 'onViewClicked'");
    target.arg_noOk = Utils.castView(view, R.id.arg_noOk, "field 'arg_noOk'", TextView.class);
    viewArgNoOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Confirm and close only need click listeners, so they get no activity field. All three
    // listeners call onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.arg_ok, "method 'onViewClicked'");
    viewArgOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInvitationDialogActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFour = null;
    target.arg_noOk = null;

    // Removing listeners drops the anonymous classes' hold on the activity.
    viewArgNoOk.setOnClickListener(null);
    viewArgNoOk = null;
    viewArgOk.setOnClickListener(null);
    viewArgOk = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
