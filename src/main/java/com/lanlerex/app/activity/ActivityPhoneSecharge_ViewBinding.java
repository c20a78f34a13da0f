/*
 * Binds the recharge activity's views for ButterKnife. The constructor looks up each id under a
 * root view, casts it to the field's type and stores it on the activity; unbind clears every field
 * and the target reference, which makes a second unbind throw.
 */
package com.lanlerex.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

public class ActivityPhoneSecharge_ViewBinding implements Unbinder {
  private ActivityPhoneSecharge target;

  /**
   * Uses the window's decor view as the root, so all ids are searched across the whole activity
   * layout.
   */
  @UiThread
  public ActivityPhoneSecharge_ViewBinding(ActivityPhoneSecharge target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityPhoneSecharge_ViewBinding(ActivityPhoneSecharge target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field when the id is absent or the view
    // has another type, so a layout change that drops one of these ids breaks binding at startup.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mRlBreak = Utils.findRequiredViewAsType(source, R.id.mRlBreak, "field 'mRlBreak'", RelativeLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", EditText.class);
    target.mTvPhoneName = Utils.findRequiredViewAsType(source, R.id.mTvPhoneName, "field 'mTvPhoneName'", TextView.class);
    target.mBt30 = Utils.findRequiredViewAsType(source, R.id.mBt30, "field 'mBt30'", Button.class);
    target.mBt50 = Utils.findRequiredViewAsType(source, R.id.mBt50, "field 'mBt50'", Button.class);
    target.mBt100 = Utils.findRequiredViewAsType(source, R.id.mBt100, "field 'mBt100'", Button.class);
    target.mBt200 = Utils.findRequiredViewAsType(source, R.id.mBt200, "field 'mBt200'", Button.class);
    target.mBt300 = Utils.findRequiredViewAsType(source, R.id.mBt300, "field 'mBt300'", Button.class);
    target.mBt500 = Utils.findRequiredViewAsType(source, R.id.mBt500, "field 'mBt500'", Button.class);
    target.mBtCustum = Utils.findRequiredViewAsType(source, R.id.mBtCustum, "field 'mBtCustum'", EditText.class);
    target.mBtGo = Utils.findRequiredViewAsType(source, R.id.mBtGo, "field 'mBtGo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityPhoneSecharge target = this.target;
    // A null target means unbind already ran; clearing it first makes the second call fail instead
    // of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlBreak = null;
    target.mEtPhone = null;
    target.mTvPhoneName = null;
    target.mBt30 = null;
    target.mBt50 = null;
    target.mBt100 = null;
    target.mBt200 = null;
    target.mBt300 = null;
    target.mBt500 = null;
    target.mBtCustum = null;
    target.mBtGo = null;
  }
}
