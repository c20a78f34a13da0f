/*
 * Fills a WebViewActivity4's title and MyWebView fields from its view tree and sends debounced
 * taps on the back view to onViewClicked. unbind reverses both and may run only once.
 */
package com.lanlerex.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.utils.MyWebView;
import com.lanlerex.app.R;

/**
 * Binds the views and clicks of WebViewActivity4 (no annotation processor runs here).
 */
public class WebViewActivity4_ViewBinding implements Unbinder {
  private WebViewActivity4 target;

  private View tvLeftView;

  @UiThread
  public WebViewActivity4_ViewBinding(WebViewActivity4 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity4_ViewBinding(final WebViewActivity4 target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The web view must be a MyWebView; a missing view or another type makes this lookup throw
    // with the quoted field name.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", MyWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    // Kept only so unbind can detach its listener, since the activity has no field for this view.
    tvLeftView = view;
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
    WebViewActivity4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated unbind hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
