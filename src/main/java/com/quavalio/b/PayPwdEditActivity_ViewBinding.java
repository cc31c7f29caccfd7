/*
 * Finds the six password dots, the number keyboard, the title and the forget-password text in a
 * root view and assigns them to PayPwdEditActivity's fields. No click listeners are attached, so
 * unbind only nulls the fields before the base class unbinds. unbind throws if it has already run.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;
import com.quavalio.b.ui.widget.XNumberKeyboardView;

public class PayPwdEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayPwdEditActivity target;

  @UiThread
  public PayPwdEditActivity_ViewBinding(PayPwdEditActivity target) {
    // The window's decor view is the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPwdEditActivity_ViewBinding(PayPwdEditActivity target, View source) {
    super(target, source);

    this.target = target;

    target.circle1 = Utils.findRequiredViewAsType(source, R.id.circle1, "field 'circle1'", ImageView.class);
    target.circle2 = Utils.findRequiredViewAsType(source, R.id.circle2, "field 'circle2'", ImageView.class);
    target.circle3 = Utils.findRequiredViewAsType(source, R.id.circle3, "field 'circle3'", ImageView.class);
    target.circle4 = Utils.findRequiredViewAsType(source, R.id.circle4, "field 'circle4'", ImageView.class);
    target.circle5 = Utils.findRequiredViewAsType(source, R.id.circle5, "field 'circle5'", ImageView.class);
    target.circle6 = Utils.findRequiredViewAsType(source, R.id.circle6, "field 'circle6'", ImageView.class);
    // Each required lookup throws if its id is missing or the view has another type, so the layout
    // must hold all nine views.
    target.viewKeyboard = Utils.findRequiredViewAsType(source, R.id.view_keyboard, "field 'viewKeyboard'", XNumberKeyboardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.forgetPwd = Utils.findRequiredViewAsType(source, R.id.forget_pwd, "field 'forgetPwd'", TextView.class);
  }

  @Override
  public void unbind() {
    PayPwdEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.circle1 = null;
    target.circle2 = null;
    target.circle3 = null;
    target.circle4 = null;
    target.circle5 = null;
    target.circle6 = null;
    target.viewKeyboard = null;
    target.title = null;
    target.forgetPwd = null;

    super.unbind();
  }
}
