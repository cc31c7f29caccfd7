/*
 * Binds the list view and pull-to-refresh layout of AdvanceRundsDetailActivity after the base
 * binding, with no click listeners, and clears both in unbind.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;
import com.quavalio.b.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.quavalio.b.ui.widget.pulltorefresh.PullableListView;

public class AdvanceRundsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdvanceRundsDetailActivity target;

  @UiThread
  public AdvanceRundsDetailActivity_ViewBinding(AdvanceRundsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceRundsDetailActivity_ViewBinding(AdvanceRundsDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view is not of the requested
    // class.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullableListView.class);
    target.ptrl = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'ptrl'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AdvanceRundsDetailActivity target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.ptrl = null;

    super.unbind();
  }
}
