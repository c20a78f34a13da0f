/*
 * Binds PhoneSechargeActivity's seven view fields to their layout ids and releases them again. The
 * one-argument constructor searches the activity window's decor view; the two-argument one
 * searches a given root. Each lookup throws an exception naming the field if the id is absent or
 * the view has another type. unbind nulls every field and the target, so a second call throws.
 */
package com.lanlerex.app.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

public class PhoneSechargeActivity_ViewBinding implements Unbinder {
  private PhoneSechargeActivity target;

  @UiThread
  public PhoneSechargeActivity_ViewBinding(PhoneSechargeActivity target) {
    // The decor view is searched so that ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneSechargeActivity_ViewBinding(PhoneSechargeActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mRlBreak = Utils.findRequiredViewAsType(source, R.id.mRlBreak, "field 'mRlBreak'", RelativeLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.mEtPhone, "field 'mEtPhone'", EditText.class);
    target.mBtGo = Utils.findRequiredViewAsType(source, R.id.mBtGo, "field 'mBtGo'", Button.class);
    target.recycle_list = Utils.findRequiredViewAsType(source, R.id.recycle_list, "field 'recycle_list'", RecyclerView.class);
    target.mBtCustum = Utils.findRequiredViewAsType(source, R.id.mBtCustum, "field 'mBtCustum'", EditText.class);
    target.ly_srk_fz = Utils.findRequiredViewAsType(source, R.id.ly_srk_fz, "field 'ly_srk_fz'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneSechargeActivity target = this.target;
    // A null target means unbind already ran; it serves as the only already-cleared flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlBreak = null;
    target.mEtPhone = null;
    target.mBtGo = null;
    target.recycle_list = null;
    target.mBtCustum = null;
    target.ly_srk_fz = null;
  }
}
