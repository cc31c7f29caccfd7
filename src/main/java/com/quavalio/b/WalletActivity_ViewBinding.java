/*
 * Connects the wallet screen's fields to its layout views. Clicks on the recharge, withdraw,
 * details and pre-deposit views all go to the one onViewClicked, which tells them apart by ID.
 * unbind clears the fields and detaches all four listeners, and it may run only once per binding.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class WalletActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WalletActivity target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131231100;

  private View view2131231268;

  private View view2131231142;

  private View view2131230958;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the root for lookups, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.recharge, "field 'recharge' and method 'onViewClicked'");
    target.recharge = Utils.castView(view, R.id.recharge, "field 'recharge'", Button.class);
    view2131231100 = view;
    // Each listener passes the clicked view on, so onViewClicked can switch on its ID; debouncing
    // drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw, "field 'withdraw' and method 'onViewClicked'");
    target.withdraw = Utils.castView(view, R.id.withdraw, "field 'withdraw'", Button.class);
    view2131231268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_info, "field 'seeInfo' and method 'onViewClicked'");
    target.seeInfo = Utils.castView(view, R.id.see_info, "field 'seeInfo'", TextView.class);
    view2131231142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.master_advance_funds, "field 'masterAdvanceFunds' and method 'onViewClicked'");
    target.masterAdvanceFunds = Utils.castView(view, R.id.master_advance_funds, "field 'masterAdvanceFunds'", RelativeLayout.class);
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two amount views have no click handling, so they are only looked up.
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.advanceFunds = Utils.findRequiredViewAsType(source, R.id.advance_funds, "field 'advanceFunds'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recharge = null;
    target.withdraw = null;
    target.seeInfo = null;
    target.masterAdvanceFunds = null;
    target.balance = null;
    target.advanceFunds = null;

    // Listeners are removed before super.unbind, so these views no longer hold click handlers that
    // call into the activity.
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231268.setOnClickListener(null);
    view2131231268 = null;
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131230958.setOnClickListener(null);
    view2131230958 = null;

    super.unbind();
  }
}
