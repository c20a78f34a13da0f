/*
 * Binds the four annotated views of EmpuriumFragment by id, after the base class binder has run,
 * and unbinds them again. A missing view makes the constructor throw. unbind clears these fields
 * and then hands over to the base class.
 */
package com.lanlerex.app.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lanlerex.app.R;
import com.lanlerex.app.base.BaseComRecycleFragment_ViewBinding;

public class EmpuriumFragment_ViewBinding extends BaseComRecycleFragment_ViewBinding {
  /**
   * The bound fragment. Null means the bindings have already been cleared.
   */
  private EmpuriumFragment target;

  @UiThread
  public EmpuriumFragment_ViewBinding(EmpuriumFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title_content2 = Utils.findRequiredViewAsType(source, R.id.tv_title_content2, "field 'tv_title_content2'", TextView.class);
    target.mLlShopCar = Utils.findRequiredViewAsType(source, R.id.mLlShopCar, "field 'mLlShopCar'", LinearLayout.class);
    target.mLlScanCode = Utils.findRequiredViewAsType(source, R.id.mLlScanCode, "field 'mLlScanCode'", LinearLayout.class);
    target.mLlSeach = Utils.findRequiredViewAsType(source, R.id.mLlSeach, "field 'mLlSeach'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmpuriumFragment target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title_content2 = null;
    target.mLlShopCar = null;
    target.mLlScanCode = null;
    target.mLlSeach = null;

    // This class's fields are cleared first, then the base class releases its own fields.
    super.unbind();
  }
}
