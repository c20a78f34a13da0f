/*
 * Binds MyShareUrlActivity's views to its fields and routes ten clickable views to its single
 * onClick method, then undoes both. Each view is looked up by id under a root and must exist;
 * every clickable one is also kept in a private field so unbind can detach its listener. The
 * activity's switch on view id then decides what each click does.
 */
package com.lanlerex.app.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlerex.app.R;

public class MyShareUrlActivity_ViewBinding implements Unbinder {
  private MyShareUrlActivity target;

  /**
   * These fields keep each clickable view only so unbind can remove its listener; the tv_left and
   * view_zz views are also stored in the activity's own fields.
   */
  private View viewTvLeft;

  private View viewZz;

  private View viewBtnCopy;

  private View viewBtnInvite;

  private View viewCopyFriendsQq;

  private View viewCopyFriendsCicleZone;

  private View viewCopyFriendsCicleBtn;

  private View viewCopyFriendsBtn;

  private View viewTxtFinish;

  private View viewCopyFriendsCicleDownload;

  @UiThread
  public MyShareUrlActivity_ViewBinding(MyShareUrlActivity target) {
    // The decor view is the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShareUrlActivity_ViewBinding(final MyShareUrlActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws with the description string if the id is missing; castView then
    // checks the view is a TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    viewTvLeft = view;
    // The debouncing listener suppresses rapid repeat clicks and forwards the rest to
    // target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // view_zz is bound as a plain View, so it is stored in zz without a cast.
    view = Utils.findRequiredView(source, R.id.view_zz, "field 'zz' and method 'onClick'");
    target.zz = view;
    viewZz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    // txt_finish and the buttons below have no field on the activity; they are bound only for
    // their clicks.
    view = Utils.findRequiredView(source, R.id.txt_finish, "method 'onClick'");
    viewTxtFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onClick'");
    viewBtnCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onClick'");
    viewBtnInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_qq, "method 'onClick'");
    viewCopyFriendsQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_cicle_zone, "method 'onClick'");
    viewCopyFriendsCicleZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_cicle_btn, "method 'onClick'");
    viewCopyFriendsCicleBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_btn, "method 'onClick'");
    viewCopyFriendsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_friends_cicle_download, "method 'onClick'");
    viewCopyFriendsCicleDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareUrlActivity target = this.target;
    // Nulling target first makes a second unbind throw rather than touch views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_left = null;
    target.recyclerView = null;
    target.zz = null;
    target.llShare = null;

    // Each stored view has its listener removed before the reference is dropped, so a later click
    // cannot reach the unbound activity.
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewZz.setOnClickListener(null);
    viewZz = null;
    viewTxtFinish.setOnClickListener(null);
    viewTxtFinish = null;
    viewBtnCopy.setOnClickListener(null);
    viewBtnCopy = null;
    viewBtnInvite.setOnClickListener(null);
    viewBtnInvite = null;
    viewCopyFriendsQq.setOnClickListener(null);
    viewCopyFriendsQq = null;
    viewCopyFriendsCicleZone.setOnClickListener(null);
    viewCopyFriendsCicleZone = null;
    viewCopyFriendsCicleBtn.setOnClickListener(null);
    viewCopyFriendsCicleBtn = null;
    viewCopyFriendsBtn.setOnClickListener(null);
    viewCopyFriendsBtn = null;
    viewCopyFriendsCicleDownload.setOnClickListener(null);
    viewCopyFriendsCicleDownload = null;
  }
}
