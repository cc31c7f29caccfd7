/*
 * Connects the pending-order screen's fields to the views of its layout and routes the pay
 * button's clicks to onViewClicked; unbind undoes this. The constructor looks up each view by ID.
 * unbind clears the fields, detaches the click listener and then lets the base binding clean up;
 * it may run only once per binding.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class WaitPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WaitPayActivity target;

  /**
   * Kept so that unbind can remove the click listener from the pay button.
   */
  private View view2131231054;

  @UiThread
  public WaitPayActivity_ViewBinding(WaitPayActivity target) {
    // With no root given, lookups run against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitPayActivity_ViewBinding(final WaitPayActivity target, View source) {
    // The base binding runs first with the same source view.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails if the ID is missing or the view has another type, so the layout
    // and these fields must stay in step.
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTime'", TextView.class);
    target.postion = Utils.findRequiredViewAsType(source, R.id.postion, "field 'postion'", TextView.class);
    target.treatment = Utils.findRequiredViewAsType(source, R.id.treatment, "field 'treatment'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.flatform = Utils.findRequiredViewAsType(source, R.id.flatform, "field 'flatform'", TextView.class);
    target.salaryCost = Utils.findRequiredViewAsType(source, R.id.salary_cost, "field 'salaryCost'", TextView.class);
    target.ontiemCost = Utils.findRequiredViewAsType(source, R.id.ontiem_cost, "field 'ontiemCost'", TextView.class);
    target.platformCost = Utils.findRequiredViewAsType(source, R.id.platform_cost, "field 'platformCost'", TextView.class);
    target.totalCost = Utils.findRequiredViewAsType(source, R.id.total_cost, "field 'totalCost'", TextView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
    target.createtime = Utils.findRequiredViewAsType(source, R.id.createtime, "field 'createtime'", TextView.class);
    target.ontime = Utils.findRequiredViewAsType(source, R.id.ontime, "field 'ontime'", ImageView.class);
    target.payCost = Utils.findRequiredViewAsType(source, R.id.pay_cost, "field 'payCost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", Button.class);
    view2131231054 = view;
    // A debouncing listener drops rapid repeat clicks, so a quick double tap does not send step 4
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WaitPayActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceTime = null;
    target.postion = null;
    target.treatment = null;
    target.age = null;
    target.sex = null;
    target.flatform = null;
    target.salaryCost = null;
    target.ontiemCost = null;
    target.platformCost = null;
    target.totalCost = null;
    target.orderCode = null;
    target.createtime = null;
    target.ontime = null;
    target.payCost = null;
    target.pay = null;

    // Detaching the listener means the button no longer holds a handler that calls back into the
    // activity.
    view2131231054.setOnClickListener(null);
    view2131231054 = null;

    super.unbind();
  }
}
