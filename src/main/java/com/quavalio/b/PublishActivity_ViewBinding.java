/*
 * Looks up the views of a PublishActivity layout, stores them in the activity's fields, and sends
 * clicks on twelve of them to the activity's one onViewClicked method; unbind later undoes all of
 * this. The constructor finds each view by id under a source view, casts it to the declared widget
 * type and assigns it to the target. Views that also get a click listener are kept in private
 * fields so unbind can detach those listeners. Construction must come first, and unbind may run
 * only once after it.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class PublishActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity; unbind sets it to null, and that null is how a second
   * unbind is caught.
   */
  private PublishActivity target;

  /**
   * Each of these View fields holds a view that got a click listener in the constructor, so unbind
   * can remove that listener and then drop the reference.
   */
  private View view2131231152;

  private View view2131231151;

  private View view2131231241;

  private View view2131231120;

  private View view2131231036;

  private View view2131230760;

  private View view2131230759;

  private View view2131231154;

  private View view2131231088;

  private View view2131231150;

  private View view2131231148;

  private View view2131231149;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Searches from the window's decor view, so ids are found anywhere in the activity's window;
    // the content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    // The base class binds its own views from the same source before this class binds its views.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, and the
    // quoted field name goes into the message, so a layout change that drops or retypes a view
    // fails here at bind time rather than later.
    target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", RadioGroup.class);
    View view;
    // The description names both the field and the method, so a lookup failure shows everything
    // that needs this view.
    view = Utils.findRequiredView(source, R.id.service_starttime, "field 'serviceStarttime' and method 'onViewClicked'");
    // castView reuses the view found on the line above, so each clickable view is looked up only
    // once.
    target.serviceStarttime = Utils.castView(view, R.id.service_starttime, "field 'serviceStarttime'", TextView.class);
    view2131231152 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable is posted to the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls this same method, so the activity must tell the
        // views apart by the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_endtime, "field 'serviceEndtime' and method 'onViewClicked'");
    target.serviceEndtime = Utils.castView(view, R.id.service_endtime, "field 'serviceEndtime'", TextView.class);
    view2131231151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_of_work, "field 'typeOfWork' and method 'onViewClicked'");
    target.typeOfWork = Utils.castView(view, R.id.type_of_work, "field 'typeOfWork'", TextView.class);
    view2131231241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_and_board, "field 'roomAndBoard' and method 'onViewClicked'");
    target.roomAndBoard = Utils.castView(view, R.id.room_and_board, "field 'roomAndBoard'", TextView.class);
    view2131231120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike salary further down, the EditText fields numberOfPeople, ageStart and ageEnd also get
    // a click listener.
    view = Utils.findRequiredView(source, R.id.number_of_people, "field 'numberOfPeople' and method 'onViewClicked'");
    target.numberOfPeople = Utils.castView(view, R.id.number_of_people, "field 'numberOfPeople'", EditText.class);
    view2131231036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.age_start, "field 'ageStart' and method 'onViewClicked'");
    target.ageStart = Utils.castView(view, R.id.age_start, "field 'ageStart'", EditText.class);
    view2131230760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.age_end, "field 'ageEnd' and method 'onViewClicked'");
    target.ageEnd = Utils.castView(view, R.id.age_end, "field 'ageEnd'", EditText.class);
    view2131230759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex, "field 'sex' and method 'onViewClicked'");
    target.sex = Utils.castView(view, R.id.sex, "field 'sex'", TextView.class);
    view2131231154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound without a listener need no private field here, since unbind only has to null the
    // activity's reference to them.
    target.platformType = Utils.findRequiredViewAsType(source, R.id.platform_type, "field 'platformType'", RadioGroup.class);
    target.salary = Utils.findRequiredViewAsType(source, R.id.salary, "field 'salary'", EditText.class);
    target.salaryPrompt = Utils.findRequiredViewAsType(source, R.id.salary_prompt, "field 'salaryPrompt'", TextView.class);
    // The publish button goes through the same onViewClicked path as the other clickable views.
    view = Utils.findRequiredView(source, R.id.publish, "field 'publish' and method 'onViewClicked'");
    target.publish = Utils.castView(view, R.id.publish, "field 'publish'", Button.class);
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These radio buttons are bound on their own as well as inside their groups, so the activity
    // can check or read each one directly.
    target.shortOrder = Utils.findRequiredViewAsType(source, R.id.short_order, "field 'shortOrder'", RadioButton.class);
    target.longOrder = Utils.findRequiredViewAsType(source, R.id.long_order, "field 'longOrder'", RadioButton.class);
    target.platformAuth = Utils.findRequiredViewAsType(source, R.id.platform_auth, "field 'platformAuth'", RadioButton.class);
    target.platformUnauth = Utils.findRequiredViewAsType(source, R.id.platform_unauth, "field 'platformUnauth'", RadioButton.class);
    target.masterServiceDateStart = Utils.findRequiredViewAsType(source, R.id.master_service_date_start, "field 'masterServiceDateStart'", RelativeLayout.class);
    target.masterServiceDateEnd = Utils.findRequiredViewAsType(source, R.id.master_service_date_end, "field 'masterServiceDateEnd'", RelativeLayout.class);
    target.masterServiceDate = Utils.findRequiredViewAsType(source, R.id.master_service_date, "field 'masterServiceDate'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.service_date_start, "field 'serviceDateStart' and method 'onViewClicked'");
    target.serviceDateStart = Utils.castView(view, R.id.service_date_start, "field 'serviceDateStart'", TextView.class);
    view2131231150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_date, "field 'serviceDate' and method 'onViewClicked'");
    target.serviceDate = Utils.castView(view, R.id.service_date, "field 'serviceDate'", TextView.class);
    view2131231148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_date_end, "field 'serviceDateEnd' and method 'onViewClicked'");
    target.serviceDateEnd = Utils.castView(view, R.id.service_date_end, "field 'serviceDateEnd'", TextView.class);
    view2131231149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last lookup; if any earlier required view is missing, the constructor throws
    // before reaching it and leaves the activity partly bound.
    target.workClaim = Utils.findRequiredViewAsType(source, R.id.work_claim, "field 'workClaim'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishActivity target = this.target;
    // A second unbind, or an unbind after target was cleared, ends here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so that any repeat call fails the check above.
    this.target = null;

    // Nulling the activity's view fields ends its references to the views once the bindings are
    // released.
    target.orderType = null;
    target.serviceStarttime = null;
    target.serviceEndtime = null;
    target.typeOfWork = null;
    target.roomAndBoard = null;
    target.numberOfPeople = null;
    target.ageStart = null;
    target.ageEnd = null;
    target.sex = null;
    target.platformType = null;
    target.salary = null;
    target.salaryPrompt = null;
    target.publish = null;
    target.shortOrder = null;
    target.longOrder = null;
    target.platformAuth = null;
    target.platformUnauth = null;
    target.masterServiceDateStart = null;
    target.masterServiceDateEnd = null;
    target.masterServiceDate = null;
    target.serviceDateStart = null;
    target.serviceDate = null;
    target.serviceDateEnd = null;
    target.workClaim = null;

    // Each anonymous listener holds the activity as target, so it is detached from its view before
    // the field is dropped; otherwise the view would still reference the activity through the
    // listener.
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
    view2131231151.setOnClickListener(null);
    view2131231151 = null;
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231120.setOnClickListener(null);
    view2131231120 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
    view2131230760.setOnClickListener(null);
    view2131230760 = null;
    view2131230759.setOnClickListener(null);
    view2131230759 = null;
    view2131231154.setOnClickListener(null);
    view2131231154 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131231150.setOnClickListener(null);
    view2131231150 = null;
    view2131231148.setOnClickListener(null);
    view2131231148 = null;
    view2131231149.setOnClickListener(null);
    view2131231149 = null;

    // The base class clears its own bindings last, the reverse of the constructor, which bound the
    // base class first.
    super.unbind();
  }
}
