/*
 * Finds OrderWholeActivity's list, refresh layout, three filter labels and three filter rows in
 * the given root view and assigns them to the activity's fields. Each filter row gets a debouncing
 * click listener that passes the clicked view to onViewClicked, which picks a dialog by the view's
 * id. The three clickable views are kept in fields so that unbind can clear their listeners.
 * unbind nulls every field and throws if it is called a second time.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;
import com.quavalio.b.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.quavalio.b.ui.widget.pulltorefresh.PullableListView;

public class OrderWholeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderWholeActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the matching filter row.
   */
  private View view2131230984;

  private View view2131230983;

  private View view2131230971;

  @UiThread
  public OrderWholeActivity_ViewBinding(OrderWholeActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderWholeActivity_ViewBinding(final OrderWholeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullableListView.class);
    target.ptrl = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'ptrl'", PullToRefreshLayout.class);
    target.filterOrderType = Utils.findRequiredViewAsType(source, R.id.filter_order_type, "field 'filterOrderType'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.master_order_type, "field 'masterOrderType' and method 'onViewClicked'");
    target.masterOrderType = Utils.castView(view, R.id.master_order_type, "field 'masterOrderType'", LinearLayout.class);
    view2131230984 = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filterOrderStatus = Utils.findRequiredViewAsType(source, R.id.filter_order_status, "field 'filterOrderStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.master_order_status, "field 'masterOrderStatus' and method 'onViewClicked'");
    target.masterOrderStatus = Utils.castView(view, R.id.master_order_status, "field 'masterOrderStatus'", LinearLayout.class);
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filterDate = Utils.findRequiredViewAsType(source, R.id.filter_date, "field 'filterDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.master_date, "field 'masterDate' and method 'onViewClicked'");
    target.masterDate = Utils.castView(view, R.id.master_date, "field 'masterDate'", LinearLayout.class);
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderWholeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.ptrl = null;
    target.filterOrderType = null;
    target.masterOrderType = null;
    target.filterOrderStatus = null;
    target.masterOrderStatus = null;
    target.filterDate = null;
    target.masterDate = null;

    // Clearing the listeners releases the anonymous listeners' hold on the activity.
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;

    super.unbind();
  }
}
