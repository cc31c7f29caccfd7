/*
 * Binds the realName and alipayAccount TextViews of AlipayAccountActivity to required views under
 * a root view and clears them on unbind. A missing id or a wrong view type fails at bind time, and
 * a second unbind throws.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class AlipayAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AlipayAccountActivity target;

  @UiThread
  public AlipayAccountActivity_ViewBinding(AlipayAccountActivity target) {
    // Defaults the root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayAccountActivity_ViewBinding(AlipayAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
    target.alipayAccount = Utils.findRequiredViewAsType(source, R.id.alipay_account, "field 'alipayAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    AlipayAccountActivity target = this.target;
    // A null target marks the bindings as already released; the check runs before any field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realName = null;
    target.alipayAccount = null;

    super.unbind();
  }
}
