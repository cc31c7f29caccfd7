/*
 * Binds the suggestion box, the five reason rows and the withdraw button of
 * AdvanceRundsWithdrawActivity, and routes clicks on the six clickable views to its onViewClicked.
 * Each clickable view is also kept in its own field, so unbind can detach its listener later.
 * Lookups are required, so a missing id or a view of the wrong type fails at bind time. The
 * constructor and unbind pair up, and unbind throws if it runs twice.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class AdvanceRundsWithdrawActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdvanceRundsWithdrawActivity target;

  /**
   * These six fields hold the clickable views so unbind can remove their listeners; the activity's
   * own fields are nulled separately.
   */
  private View view2131231001;

  private View view2131230999;

  private View view2131230986;

  private View view2131230985;

  private View view2131230981;

  private View view2131231268;

  @UiThread
  public AdvanceRundsWithdrawActivity_ViewBinding(AdvanceRundsWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceRundsWithdrawActivity_ViewBinding(final AdvanceRundsWithdrawActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it is found once as a View and then cast, so the same
    // instance receives both the field and the listener.
    View view;
    target.suggestion = Utils.findRequiredViewAsType(source, R.id.suggestion, "field 'suggestion'", EditText.class);
    // The description names both the field and the method, so a failed lookup reports both uses.
    view = Utils.findRequiredView(source, R.id.master_no_buiness, "field 'masterNoBuiness' and method 'onViewClicked'");
    target.masterNoBuiness = Utils.castView(view, R.id.master_no_buiness, "field 'masterNoBuiness'", RelativeLayout.class);
    view2131230981 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's re-enable has
    // been posted, so a quick double tap delivers one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.master_stop_business, "field 'masterStopBusiness' and method 'onViewClicked'");
    target.masterStopBusiness = Utils.castView(view, R.id.master_stop_business, "field 'masterStopBusiness'", RelativeLayout.class);
    view2131231001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.master_service_low_quality, "field 'masterServiceLowQuality' and method 'onViewClicked'");
    target.masterServiceLowQuality = Utils.castView(view, R.id.master_service_low_quality, "field 'masterServiceLowQuality'", RelativeLayout.class);
    view2131230999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.master_other_ditch, "field 'masterOtherDitch' and method 'onViewClicked'");
    target.masterOtherDitch = Utils.castView(view, R.id.master_other_ditch, "field 'masterOtherDitch'", RelativeLayout.class);
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.master_other, "field 'masterOther' and method 'onViewClicked'");
    target.masterOther = Utils.castView(view, R.id.master_other, "field 'masterOther'", RelativeLayout.class);
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The withdraw button shares the same handler as the reason rows.
    view = Utils.findRequiredView(source, R.id.withdraw, "field 'withdraw' and method 'onViewClicked'");
    target.withdraw = Utils.castView(view, R.id.withdraw, "field 'withdraw'", Button.class);
    view2131231268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvanceRundsWithdrawActivity target = this.target;
    // Guards against a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestion = null;
    target.masterNoBuiness = null;
    target.masterStopBusiness = null;
    target.masterServiceLowQuality = null;
    target.masterOtherDitch = null;
    target.masterOther = null;
    target.withdraw = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listener classes capture.
    view2131231001.setOnClickListener(null);
    view2131231001 = null;
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131231268.setOnClickListener(null);
    view2131231268 = null;

    // The base binding is released last.
    super.unbind();
  }
}
