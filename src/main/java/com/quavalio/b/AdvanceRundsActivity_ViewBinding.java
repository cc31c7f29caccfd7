/*
 * Binds the views of AdvanceRundsActivity's layout to its fields and wires their clicks, and
 * unbind undoes all of it. The constructor looks up each view under the given root and stores it
 * in the activity. Clickable views are also kept in private fields so their listeners can be
 * removed later. The six preset amounts call onViewClicked, while withdraw and recharge both call
 * onClick, which tells them apart by id.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class AdvanceRundsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  private AdvanceRundsActivity target;

  /**
   * This and the other seven View fields hold only the clicked views so unbind can detach their
   * listeners; nothing else in this class reads them.
   */
  private View view2131231102;

  private View view2131231103;

  private View view2131231104;

  private View view2131231105;

  private View view2131231106;

  private View view2131231101;

  private View view2131231268;

  private View view2131231100;

  @UiThread
  public AdvanceRundsActivity_ViewBinding(AdvanceRundsActivity target) {
    // Uses the window's decor view as the root, so the lookups below search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceRundsActivity_ViewBinding(final AdvanceRundsActivity target, View source) {
    // The base binding runs first and handles the fields the base class declares.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method in this text if the layout
    // lacks the id, so a missing view fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.recharge_10_rmb, "field 'recharge10Rmb' and method 'onViewClicked'");
    target.recharge10Rmb = Utils.castView(view, R.id.recharge_10_rmb, "field 'recharge10Rmb'", TextView.class);
    view2131231102 = view;
    // ButterKnife's debouncing listener ignores further clicks until clicking is re-enabled on the
    // main thread, so a quick double tap on an amount runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_20_rmb, "field 'recharge20Rmb' and method 'onViewClicked'");
    target.recharge20Rmb = Utils.castView(view, R.id.recharge_20_rmb, "field 'recharge20Rmb'", TextView.class);
    view2131231103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_30_rmb, "field 'recharge30Rmb' and method 'onViewClicked'");
    target.recharge30Rmb = Utils.castView(view, R.id.recharge_30_rmb, "field 'recharge30Rmb'", TextView.class);
    view2131231104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_40_rmb, "field 'recharge40Rmb' and method 'onViewClicked'");
    target.recharge40Rmb = Utils.castView(view, R.id.recharge_40_rmb, "field 'recharge40Rmb'", TextView.class);
    view2131231105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_50_rmb, "field 'recharge50Rmb' and method 'onViewClicked'");
    target.recharge50Rmb = Utils.castView(view, R.id.recharge_50_rmb, "field 'recharge50Rmb'", TextView.class);
    view2131231106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_100_rmb, "field 'recharge100Rmb' and method 'onViewClicked'");
    target.recharge100Rmb = Utils.castView(view, R.id.recharge_100_rmb, "field 'recharge100Rmb'", TextView.class);
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rechargeMoney, advanceFundsPrompt and advanceFunds take no listener, so each is found and
    // cast in one step and gets no view field.
    target.rechargeMoney = Utils.findRequiredViewAsType(source, R.id.recharge_money, "field 'rechargeMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.withdraw, "field 'withdraw' and method 'onClick'");
    target.withdraw = Utils.castView(view, R.id.withdraw, "field 'withdraw'", TextView.class);
    view2131231268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.advanceFundsPrompt = Utils.findRequiredViewAsType(source, R.id.advance_funds_prompt, "field 'advanceFundsPrompt'", TextView.class);
    target.advanceFunds = Utils.findRequiredViewAsType(source, R.id.advance_funds, "field 'advanceFunds'", TextView.class);
    // The recharge button has no activity field; its view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.recharge, "method 'onClick'");
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvanceRundsActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recharge10Rmb = null;
    target.recharge20Rmb = null;
    target.recharge30Rmb = null;
    target.recharge40Rmb = null;
    target.recharge50Rmb = null;
    target.recharge100Rmb = null;
    target.rechargeMoney = null;
    target.withdraw = null;
    target.advanceFundsPrompt = null;
    target.advanceFunds = null;

    // Removing each listener drops the listener's reference to the activity held by the view.
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
    view2131231104.setOnClickListener(null);
    view2131231104 = null;
    view2131231105.setOnClickListener(null);
    view2131231105 = null;
    view2131231106.setOnClickListener(null);
    view2131231106 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231268.setOnClickListener(null);
    view2131231268 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;

    // Base-class fields are cleared last, after this class's own.
    super.unbind();
  }
}
