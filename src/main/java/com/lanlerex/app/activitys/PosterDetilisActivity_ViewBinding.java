/*
 * Connects PosterDetilisActivity's six view fields to their layout ids and releases them. Lookups
 * search the window decor view unless a root is passed, and a missing id or a wrong view type
 * raises an exception naming the field. The field mTvLiuLan is bound from the id mTvLiulan, whose
 * casing differs. unbind nulls the target and every field, and a second call throws.
 */
package com.lanlerex.app.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

public class PosterDetilisActivity_ViewBinding implements Unbinder {
  private PosterDetilisActivity target;

  @UiThread
  public PosterDetilisActivity_ViewBinding(PosterDetilisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PosterDetilisActivity_ViewBinding(PosterDetilisActivity target, View source) {
    this.target = target;

    target.mRlBreak = Utils.findRequiredViewAsType(source, R.id.mRlBreak, "field 'mRlBreak'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.mTvMessage, "field 'mTvMessage'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.mTvTime, "field 'mTvTime'", TextView.class);
    target.mTvLiuLan = Utils.findRequiredViewAsType(source, R.id.mTvLiulan, "field 'mTvLiuLan'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterDetilisActivity target = this.target;
    // A null target marks bindings that were already released, which makes a repeated unbind fail
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBreak = null;
    target.mTvTitle = null;
    target.mTvMessage = null;
    target.mTvTime = null;
    target.mTvLiuLan = null;
    target.mWebView = null;
  }
}
