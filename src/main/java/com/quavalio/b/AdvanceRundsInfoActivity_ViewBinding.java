/*
 * Binds six TextView fields of AdvanceRundsInfoActivity to views found by id under a root view,
 * and clears them again in unbind. Each lookup is required, so a layout lacking one of these ids,
 * or holding a view of another type there, fails when the binding is built. The binding must be
 * created after the content view is set, and unbind may run only once.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class AdvanceRundsInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdvanceRundsInfoActivity target;

  @UiThread
  public AdvanceRundsInfoActivity_ViewBinding(AdvanceRundsInfoActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceRundsInfoActivity_ViewBinding(AdvanceRundsInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.serialNumber = Utils.findRequiredViewAsType(source, R.id.serial_number, "field 'serialNumber'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.masterOrderCode = Utils.findRequiredViewAsType(source, R.id.master_order_code, "field 'masterOrderCode'", TextView.class);
  }

  @Override
  public void unbind() {
    AdvanceRundsInfoActivity target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.date = null;
    target.serialNumber = null;
    target.remark = null;
    target.money = null;
    target.masterOrderCode = null;

    // Fields of this class are cleared before the base binding releases its own.
    super.unbind();
  }
}
