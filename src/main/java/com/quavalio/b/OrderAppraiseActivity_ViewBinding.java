/*
 * Binds OrderAppraiseActivity's listview field to the R.id.listview view under a root, by default
 * the window's decor view, and releases it in unbind, which chains to the base binding so its
 * shared fields are bound and cleared too.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class OrderAppraiseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderAppraiseActivity target;

  @UiThread
  public OrderAppraiseActivity_ViewBinding(OrderAppraiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAppraiseActivity_ViewBinding(OrderAppraiseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    OrderAppraiseActivity target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;

    super.unbind();
  }
}
