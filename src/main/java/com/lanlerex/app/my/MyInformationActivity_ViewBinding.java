/*
 * Connects MyInformationActivity's annotated fields and its click handler to the views under a
 * root view, and undoes all of it in unbind. The constructor looks up each required view by id and
 * casts it to the field's type. It gives the back and confirm views listeners that forward to
 * onViewClicked, and keeps references to those two views only so unbind can detach the listeners.
 * unbind may run once; a second call throws.
 */
package com.lanlerex.app.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.widget.CircleImageView;
import com.lanlerex.app.R;

/**
 * Binds the views and clicks of MyInformationActivity (no annotation processor runs here).
 */
public class MyInformationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null then marks the bindings as already released.
   */
  private MyInformationActivity target;

  private View tvLeftView;
  private View btnOkView;

  @UiThread
  public MyInformationActivity_ViewBinding(MyInformationActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is absent or the
    // view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.edtNickname = Utils.findRequiredViewAsType(source, R.id.edt_nickname, "field 'edtNickname'", EditText.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
    // The local is reused for each clickable view; each view is also kept in its own field for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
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
    MyInformationActivity target = this.target;
    // Reading target into a local before nulling it makes a second unbind throw instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.tvTitle = null;
    target.civHead = null;
    target.edtNickname = null;
    target.txtPhone = null;
    target.txtCode = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
