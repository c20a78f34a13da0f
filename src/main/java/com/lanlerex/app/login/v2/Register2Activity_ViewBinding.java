/*
 * Butter Knife style binding for Register2Activity. The constructor finds each required view in
 * the given root, stores the typed views in the activity's fields, and routes clicks on the
 * register button, the two document links and the back image to ViewOnClicked. It keeps its own
 * references to the clicked views so that unbind can detach their listeners and clear the
 * activity's fields. unbind may run only once.
 */
package com.lanlerex.app.login.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

public class Register2Activity_ViewBinding implements Unbinder {
  private Register2Activity target;

  private View btnRegView;
  private View xieyiView;
  private View shengmingView;
  private View backView;

  @UiThread
  public Register2Activity_ViewBinding(Register2Activity activity) {
    // Uses the window's decor view as the root, so the activity must already have called
    // setContentView; initUI does that before ButterKnife.bind.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public Register2Activity_ViewBinding(final Register2Activity target, View source) {
    this.target = target;

    // The findRequired lookups throw when the id is absent or the view has the wrong type, so the
    // layout must contain every bound view.
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    target.etPswtwo = Utils.findRequiredViewAsType(source, R.id.et_pswtwo, "field 'etPswtwo'", EditText.class);
    target.etFour = Utils.findRequiredViewAsType(source, R.id.et_four, "field 'etFour'", EditText.class);
    // btn_reg is looked up once and serves both as the field and as a click source.
    View view = Utils.findRequiredView(source, R.id.btn_reg, "field 'btnReg' and method 'ViewOnClicked'");
    target.btnReg = Utils.castView(view, R.id.btn_reg, "field 'btnReg'", Button.class);
    btnRegView = view;
    // The debouncing listener collapses clicks in quick succession, so one tap cannot start
    // registration twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ViewOnClicked(clickedView);
      }
    });
    target.tongyi_yinsicheck = Utils.findRequiredViewAsType(source, R.id.tongyi_yinsicheck, "field 'tongyi_yinsicheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.v2_tv_xieyi, "method 'ViewOnClicked'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ViewOnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.v2_tv_shengming, "method 'ViewOnClicked'");
    shengmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ViewOnClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'ViewOnClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ViewOnClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Register2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call fails the check above.
    this.target = null;

    target.etPsw = null;
    target.etPswtwo = null;
    target.etFour = null;
    target.btnReg = null;
    target.tongyi_yinsicheck = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    btnRegView.setOnClickListener(null);
    btnRegView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    shengmingView.setOnClickListener(null);
    shengmingView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
