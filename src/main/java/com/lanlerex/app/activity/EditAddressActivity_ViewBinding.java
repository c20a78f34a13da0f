/*
 * Binds the views of the address-editing activity's layout to that activity's fields and sends
 * their clicks to its single onViewClicked handler. The two-argument constructor runs once per
 * activity. It looks up each required view under the given root, assigns the widgets that have
 * fields, and attaches a click listener to each clickable view. It also keeps a private reference
 * to each clickable view so that unbind can later detach the listeners and clear every field it
 * set.
 */
package com.lanlerex.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get the bound views. Set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private EditAddressActivity target;

  /**
   * Views that got listeners are kept here only so unbind can remove those listeners. Each
   * listener captures the activity and would keep it reachable otherwise.
   */
  private View viewTvLeft;

  private View viewTvRight;

  private View viewBtnDelete;

  private View viewTxtAddressOne;

  private View viewSelAddr;

  private View viewBtnSave;

  /**
   * Uses the window's decor view as the search root, so the activity must already have its content
   * view set.
   */
  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The quoted description is only
    // used in that error message; castView then checks the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    viewTvLeft = view;
    // Every clickable view forwards to the same onViewClicked, so the activity must tell them
    // apart by view id. DebouncingOnClickListener filters rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound to fields but get no click handling.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", EditText.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", EditText.class);
    target.txtAddressTwo = Utils.findRequiredViewAsType(source, R.id.txt_address_two, "field 'txtAddressTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_address_one, "field 'txtAddressOne' and method 'onViewClicked'");
    target.txtAddressOne = Utils.castView(view, R.id.txt_address_one, "field 'txtAddressOne'", EditText.class);
    viewTxtAddressOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sel_addr, "field 'sel_addr' and method 'onViewClicked'");
    target.sel_addr = Utils.castView(view, R.id.sel_addr, "field 'sel_addr'", TextView.class);
    viewSelAddr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    // The save button only gets a click listener; the activity has no field for it, so there is
    // nothing to cast or clear.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewBtnSave = view;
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
    EditAddressActivity target = this.target;
    // Unbinding twice is an error. Clearing target before the rest ensures any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned so the activity no longer holds the views.
    target.tvLeft = null;
    target.tv_right = null;
    target.tvTitle = null;
    target.txtName = null;
    target.txtPhone = null;
    target.txtAddressTwo = null;
    target.btnDelete = null;
    target.txtAddressOne = null;
    target.sel_addr = null;
    target.cbDefault = null;

    // Detaches each listener and drops the view reference. This breaks the path from view to
    // listener to activity.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewTxtAddressOne.setOnClickListener(null);
    viewTxtAddressOne = null;
    viewSelAddr.setOnClickListener(null);
    viewSelAddr = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
