/*
 * Binds the withdrawal screen's views by id onto the activity's fields and routes clicks on the
 * next and whole-withdraw views to onViewClicked through debouncing listeners. The single-argument
 * constructor uses the window's decor view as the search root. unbind reverses each binding and
 * detaches both click listeners, and throws if it is called a second time.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class BalanceWithDrawActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BalanceWithDrawActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view.
   */
  private View view2131231266;

  private View view2131231025;

  @UiThread
  public BalanceWithDrawActivity_ViewBinding(BalanceWithDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceWithDrawActivity_ViewBinding(final BalanceWithDrawActivity target, View source) {
    // The base binding runs first and binds whatever BaseActivity declares.
    super(target, source);

    this.target = target;

    View view;
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'etMoney'", EditText.class);
    target.warning = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warning'", TextView.class);
    // The whole-withdraw view is required both as a field and as a click source, so a missing id
    // fails here.
    view = Utils.findRequiredView(source, R.id.whole_withdraw, "field 'wholeWithdraw' and method 'onViewClicked'");
    target.wholeWithdraw = Utils.castView(view, R.id.whole_withdraw, "field 'wholeWithdraw'", TextView.class);
    view2131231266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    view2131231025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceWithDrawActivity target = this.target;
    // target is nulled before anything else is cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.warning = null;
    target.wholeWithdraw = null;
    target.next = null;

    view2131231266.setOnClickListener(null);
    view2131231266 = null;
    view2131231025.setOnClickListener(null);
    view2131231025 = null;

    super.unbind();
  }
}
