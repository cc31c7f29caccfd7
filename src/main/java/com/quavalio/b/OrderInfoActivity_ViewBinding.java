/*
 * Connects OrderInfoActivity's view fields to the views under a root view, looking each one up by
 * resource id. It also routes clicks on master_appraise to onViewClicked through a debouncing
 * listener. The constructor fills every field, and unbind later sets them all back to null and
 * removes the click listener. unbind may run only once per binding, since a second call throws.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;
import com.quavalio.b.ui.widget.CustomListView;

public class OrderInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderInfoActivity target;

  /**
   * Holds the master_appraise view so that unbind can detach its click listener after the target
   * fields are cleared.
   */
  private View view2131230960;

  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Uses the activity window's decor view as the root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup raises an error when the id is missing or the view has another type. The quoted
    // field description is what that error message names.
    target.numberOfPeople = Utils.findRequiredViewAsType(source, R.id.number_of_people, "field 'numberOfPeople'", TextView.class);
    target.numberOfPeopleRight = Utils.findRequiredViewAsType(source, R.id.number_of_people_right, "field 'numberOfPeopleRight'", TextView.class);
    target.ontime = Utils.findRequiredViewAsType(source, R.id.ontime, "field 'ontime'", ImageView.class);
    target.serviceTime = Utils.findRequiredViewAsType(source, R.id.service_time, "field 'serviceTime'", TextView.class);
    target.postion = Utils.findRequiredViewAsType(source, R.id.postion, "field 'postion'", TextView.class);
    target.treatment = Utils.findRequiredViewAsType(source, R.id.treatment, "field 'treatment'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.platformAuth = Utils.findRequiredViewAsType(source, R.id.platform_auth, "field 'platformAuth'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.costSalary = Utils.findRequiredViewAsType(source, R.id.cost_salary, "field 'costSalary'", TextView.class);
    target.costOntime = Utils.findRequiredViewAsType(source, R.id.cost_ontime, "field 'costOntime'", TextView.class);
    target.costPlatform = Utils.findRequiredViewAsType(source, R.id.cost_platform, "field 'costPlatform'", TextView.class);
    target.costTotal = Utils.findRequiredViewAsType(source, R.id.cost_total, "field 'costTotal'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", CustomListView.class);
    target.orderCode = Utils.findRequiredViewAsType(source, R.id.order_code, "field 'orderCode'", TextView.class);
    target.createtime = Utils.findRequiredViewAsType(source, R.id.createtime, "field 'createtime'", TextView.class);
    target.payWay = Utils.findRequiredViewAsType(source, R.id.pay_way, "field 'payWay'", TextView.class);
    target.cancelPrompt = Utils.findRequiredViewAsType(source, R.id.cancel_prompt, "field 'cancelPrompt'", TextView.class);
    // master_appraise is looked up once and used for two things: it is cast into the target field
    // and it gets the click listener.
    view = Utils.findRequiredView(source, R.id.master_appraise, "field 'masterAppraise' and method 'onViewClicked'");
    target.masterAppraise = Utils.castView(view, R.id.master_appraise, "field 'masterAppraise'", RelativeLayout.class);
    view2131230960 = view;
    // The debouncing listener ignores a click that comes right after another one, so a fast double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.masterCancel = Utils.findRequiredViewAsType(source, R.id.master_cancel, "field 'masterCancel'", LinearLayout.class);
    target.cancelTitle = Utils.findRequiredViewAsType(source, R.id.cancel_title, "field 'cancelTitle'", TextView.class);
    target.cancelAmerce = Utils.findRequiredViewAsType(source, R.id.cancel_amerce, "field 'cancelAmerce'", TextView.class);
    target.cancelCause = Utils.findRequiredViewAsType(source, R.id.cancel_cause, "field 'cancelCause'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderInfoActivity target = this.target;
    // A binding whose target is already null has been unbound before, so a repeated call fails
    // here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberOfPeople = null;
    target.numberOfPeopleRight = null;
    target.ontime = null;
    target.serviceTime = null;
    target.postion = null;
    target.treatment = null;
    target.sex = null;
    target.platformAuth = null;
    target.age = null;
    target.costSalary = null;
    target.costOntime = null;
    target.costPlatform = null;
    target.costTotal = null;
    target.listview = null;
    target.orderCode = null;
    target.createtime = null;
    target.payWay = null;
    target.cancelPrompt = null;
    target.masterAppraise = null;
    target.masterCancel = null;
    target.cancelTitle = null;
    target.cancelAmerce = null;
    target.cancelCause = null;

    // Detaching the listener drops the anonymous listener's reference to the target activity.
    view2131230960.setOnClickListener(null);
    view2131230960 = null;

    // The base binding is cleared last, after this class's fields and listener.
    super.unbind();
  }
}
