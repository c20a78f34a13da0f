/*
 * Connects ShareUtilsActivity's five share-panel views to its onViewClicked method. The
 * constructor looks up each required id in the given root and attaches a debouncing click listener
 * that forwards the view, so the activity tells the buttons apart by id. No view is stored in the
 * activity. Each view is kept in a field here only so unbind can detach its listener, and unbind
 * may be called once.
 */
package com.lanlerex.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

public class ShareUtilsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private ShareUtilsActivity target;

  private View viewCopyFriendsCicleBtn;

  private View viewCopyFriendsQq;

  private View viewCopyFriendsCicleZone;

  private View viewCopyFriendsBtn;

  private View viewShareBox;

  /**
   * Searches the window's decor view, so setContentView must already have run, as
   * ShareUtilsActivity.onCreate does before ButterKnife.bind.
   */
  @UiThread
  public ShareUtilsActivity_ViewBinding(ShareUtilsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareUtilsActivity_ViewBinding(final ShareUtilsActivity target, View source) {
    this.target = target;

    View view;
    // When the id is missing from the layout, the lookup fails with an error naming
    // 'onViewClicked' instead of returning null.
    view = Utils.findRequiredView(source, R.id.copy_friends_cicle_btn, "method 'onViewClicked'");
    viewCopyFriendsCicleBtn = view;
    // Clicks that arrive before the posted re-enable runs are ignored, so a quick double tap
    // triggers one share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_qq, "method 'onViewClicked'");
    viewCopyFriendsQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_cicle_zone, "method 'onViewClicked'");
    viewCopyFriendsCicleZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_btn, "method 'onViewClicked'");
    viewCopyFriendsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_box, "method 'onViewClicked'");
    viewShareBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShareUtilsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the reference to the activity held through the anonymous class.
    viewCopyFriendsCicleBtn.setOnClickListener(null);
    viewCopyFriendsCicleBtn = null;
    viewCopyFriendsQq.setOnClickListener(null);
    viewCopyFriendsQq = null;
    viewCopyFriendsCicleZone.setOnClickListener(null);
    viewCopyFriendsCicleZone = null;
    viewCopyFriendsBtn.setOnClickListener(null);
    viewCopyFriendsBtn = null;
    viewShareBox.setOnClickListener(null);
    viewShareBox = null;
  }
}
