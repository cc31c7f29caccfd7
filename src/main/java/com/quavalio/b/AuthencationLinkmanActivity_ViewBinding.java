/*
 * Finds the activity's views by id, casts them into its fields and attaches click listeners to
 * submit, postion and shop_protocol. Each listener forwards to onViewClicked. unbind later clears
 * every field and listener and detaches the target, so it can run only once.
 */
package com.quavalio.b;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthencationLinkmanActivity_ViewBinding implements Unbinder {
  private AuthencationLinkmanActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View view2131231250;

  private View view2131231133;

  private View view2131231208;

  @UiThread
  public AuthencationLinkmanActivity_ViewBinding(AuthencationLinkmanActivity target) {
    // With only an activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthencationLinkmanActivity_ViewBinding(final AuthencationLinkmanActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so a layout without one of these
    // views fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view2131231250 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the current click has
    // been handled, which prevents double submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linkman = Utils.findRequiredViewAsType(source, R.id.linkman, "field 'linkman'", EditText.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.postion, "field 'postion' and method 'onViewClicked'");
    target.postion = Utils.castView(view, R.id.postion, "field 'postion'", TextView.class);
    view2131231133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leadingName = Utils.findRequiredViewAsType(source, R.id.leading_name, "field 'leadingName'", EditText.class);
    target.leadingIdcard = Utils.findRequiredViewAsType(source, R.id.leading_idcard, "field 'leadingIdcard'", EditText.class);
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMsg'", TextView.class);
    target.marketTel = Utils.findRequiredViewAsType(source, R.id.market_tel, "field 'marketTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shop_protocol, "field 'shopProtocol', method 'onViewClicked', and method 'onViewClicked'");
    target.shopProtocol = Utils.castView(view, R.id.shop_protocol, "field 'shopProtocol'", TextView.class);
    view2131231208 = view;
    // Both handlers bound to shop_protocol run on one click, the View version first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthencationLinkmanActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submit = null;
    target.linkman = null;
    target.tel = null;
    target.postion = null;
    target.leadingName = null;
    target.leadingIdcard = null;
    target.errorMsg = null;
    target.marketTel = null;
    target.shopProtocol = null;

    view2131231250.setOnClickListener(null);
    view2131231250 = null;
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131231208.setOnClickListener(null);
    view2131231208 = null;
  }
}
