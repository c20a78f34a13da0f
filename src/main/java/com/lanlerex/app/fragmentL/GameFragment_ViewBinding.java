/*
 * ButterKnife binding for GameFragment. The constructor looks up the GameView with id gameView in
 * the inflated layout and stores it in the fragment's field. unbind nulls that field and this
 * binding's target, so a second unbind throws IllegalStateException.
 */
package com.lanlerex.app.fragmentL;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcm.cmgame.GameView;
import com.lanlerex.app.R;

public class GameFragment_ViewBinding implements Unbinder {
  private GameFragment target;

  @UiThread
  public GameFragment_ViewBinding(GameFragment target, View source) {
    this.target = target;

    target.gameTabsClassifyView = Utils.findRequiredViewAsType(source, R.id.gameView, "field 'gameTabsClassifyView'", GameView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameTabsClassifyView = null;
  }
}
