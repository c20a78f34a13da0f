/*
 * Binds thirteen views of MyOrderActivity's layout into its fields and later clears them. Each
 * lookup searches the given root by id and throws, naming the field, when the view is absent or
 * not of the stated class, so the layout must contain every id listed. Unbinding nulls the same
 * fields and is allowed only once; no listeners are attached, so nothing else needs detaching.
 */
package com.lanlerex.app.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlerex.app.R;
import com.lanlerex.app.widget.AutoClearEditText;

import org.angmarch.views.NiceSpinner;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Searching from the decor view requires the layout to be set first, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    // The title id is bound as a NiceSpinner here, so the layout must put that dropdown under
    // tv_title rather than a plain TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", NiceSpinner.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rb_one = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rb_one'", RadioButton.class);
    target.rb_two = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rb_two'", RadioButton.class);
    target.rb_three = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'rb_three'", RadioButton.class);
    target.rb_four = Utils.findRequiredViewAsType(source, R.id.rb_four, "field 'rb_four'", RadioButton.class);
    target.rb_team = Utils.findRequiredViewAsType(source, R.id.rb_team, "field 'rb_team'", RadioButton.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rg_type = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rg_type'", RadioGroup.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", AutoClearEditText.class);
    // Field tvRight is filled from the view with id tv_search, not tv_right.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvRight'", TextView.class);
    target.order_find = Utils.findRequiredViewAsType(source, R.id.order_find, "field 'order_find'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // Nulling target before clearing the fields means any later unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_left = null;
    target.tv_title = null;
    target.rg = null;
    target.rb_one = null;
    target.rb_two = null;
    target.rb_three = null;
    target.rb_four = null;
    target.rb_team = null;
    target.viewpager = null;
    target.rg_type = null;
    target.etTitle = null;
    target.tvRight = null;
    target.order_find = null;
  }
}
