/*
 * Binds OrderSignActivity's map view, relocation text and location text from a root view, and
 * sends clicks on the relocation text to the activity's onViewClicked through a debouncing
 * listener. The constructor does every lookup at once and keeps the clickable view so that unbind
 * can detach its listener. unbind may run only once: a second call finds target null and throws.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class OrderSignActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderSignActivity target;

  private View view2131231110;

  @UiThread
  public OrderSignActivity_ViewBinding(OrderSignActivity target) {
    // The window's decor view is the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSignActivity_ViewBinding(final OrderSignActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.relocation, "field 'relocation' and method 'onViewClicked'");
    target.relocation = Utils.castView(view, R.id.relocation, "field 'relocation'", TextView.class);
    view2131231110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.locationView = Utils.findRequiredViewAsType(source, R.id.location, "field 'locationView'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.relocation = null;
    target.locationView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131231110.setOnClickListener(null);
    view2131231110 = null;

    super.unbind();
  }
}
