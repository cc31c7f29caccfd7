/*
 * Binds OrderCancelActivity's button, reason container, two prompt labels and cause field to views
 * found under a root, and routes cancel-button clicks to the activity's cancel(). unbind nulls
 * those fields, detaches the click listener and then chains to the base binding, after which the
 * binding is spent.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class OrderCancelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderCancelActivity target;

  private View cancelView;

  @UiThread
  public OrderCancelActivity_ViewBinding(OrderCancelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCancelActivity_ViewBinding(final OrderCancelActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the id is absent or of the wrong type, so the layout must contain
    // every bound view.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
    // The button is kept so unbind can remove its listener after the target is cleared.
    cancelView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, limiting repeated
    // cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.reasonMaster = Utils.findRequiredViewAsType(source, R.id.reason_master, "field 'reasonMaster'", LinearLayout.class);
    target.cancelPrompt = Utils.findRequiredViewAsType(source, R.id.cancel_prompt, "field 'cancelPrompt'", TextView.class);
    target.withdrawPrompt = Utils.findRequiredViewAsType(source, R.id.withdraw_prompt, "field 'withdrawPrompt'", TextView.class);
    target.cause = Utils.findRequiredViewAsType(source, R.id.cause, "field 'cause'", EditText.class);
  }

  @Override
  public void unbind() {
    OrderCancelActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.reasonMaster = null;
    target.cancelPrompt = null;
    target.withdrawPrompt = null;
    target.cause = null;

    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
