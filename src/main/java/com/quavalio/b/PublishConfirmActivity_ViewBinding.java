/*
 * Connects PublishConfirmActivity's annotated fields to views found by id in a source view and
 * casts each to its declared type. The ontime_cost, platform_cost and pay views also get debounced
 * click listeners that forward to onViewClicked. Those three views are kept in fields so unbind
 * can detach their listeners after clearing every bound field. A binding can be unbound only once.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class PublishConfirmActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PublishConfirmActivity target;

  /**
   * Holds the ontime_cost view so unbind can remove its listener; the two fields below do the same
   * for platform_cost and pay.
   */
  private View view2131231041;

  private View view2131231066;

  private View view2131231054;

  /**
   * Uses the activity window's decor view as the root for every id lookup.
   */
  @UiThread
  public PublishConfirmActivity_ViewBinding(PublishConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings name the field or method and are used in ButterKnife's error when a
   * required view is missing or has the wrong type.
   */
  @UiThread
  public PublishConfirmActivity_ViewBinding(final PublishConfirmActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTime'", TextView.class);
    target.postion = Utils.findRequiredViewAsType(source, R.id.postion, "field 'postion'", TextView.class);
    target.treatment = Utils.findRequiredViewAsType(source, R.id.treatment, "field 'treatment'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.flatform = Utils.findRequiredViewAsType(source, R.id.flatform, "field 'flatform'", TextView.class);
    target.numberOfPeople = Utils.findRequiredViewAsType(source, R.id.number_of_people, "field 'numberOfPeople'", TextView.class);
    target.workingHours = Utils.findRequiredViewAsType(source, R.id.working_hours, "field 'workingHours'", TextView.class);
    target.subtotalSalary = Utils.findRequiredViewAsType(source, R.id.subtotal_salary, "field 'subtotalSalary'", TextView.class);
    // Looked up without a type first, so one view serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ontime_cost, "field 'ontimeCost' and method 'onViewClicked'");
    target.ontimeCost = Utils.castView(view, R.id.ontime_cost, "field 'ontimeCost'", TextView.class);
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.platform_cost, "field 'platformCost' and method 'onViewClicked'");
    target.platformCost = Utils.castView(view, R.id.platform_cost, "field 'platformCost'", TextView.class);
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalCost = Utils.findRequiredViewAsType(source, R.id.total_cost, "field 'totalCost'", TextView.class);
    target.singleSalary = Utils.findRequiredViewAsType(source, R.id.single_salary, "field 'singleSalary'", TextView.class);
    target.salary = Utils.findRequiredViewAsType(source, R.id.salary, "field 'salary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onViewClicked'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", Button.class);
    view2131231054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target first, so a second call fails the check above instead of clearing fields twice.
   */
  @Override
  public void unbind() {
    PublishConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceTime = null;
    target.postion = null;
    target.treatment = null;
    target.age = null;
    target.sex = null;
    target.flatform = null;
    target.numberOfPeople = null;
    target.workingHours = null;
    target.subtotalSalary = null;
    target.ontimeCost = null;
    target.platformCost = null;
    target.totalCost = null;
    target.singleSalary = null;
    target.salary = null;
    target.pay = null;

    // The listeners are detached as well, because each one still references the activity through
    // target.
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131231054.setOnClickListener(null);
    view2131231054 = null;

    super.unbind();
  }
}
