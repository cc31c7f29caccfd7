/*
 * Finds the fragment's pull-to-refresh list and its refresh container inside a given root view and
 * stores them in the fragment's fields. unbind clears both fields again.
 */
package com.quavalio.b;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavalio.b.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.quavalio.b.ui.widget.pulltorefresh.PullableListView;

public class ShortOrderFragment_ViewBinding implements Unbinder {
  private ShortOrderFragment target;

  @UiThread
  public ShortOrderFragment_ViewBinding(ShortOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // text names the field in that error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullableListView.class);
    target.ptrl = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'ptrl'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortOrderFragment target = this.target;
    // The target is nulled on the first unbind, so a second call always lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.ptrl = null;
  }
}
