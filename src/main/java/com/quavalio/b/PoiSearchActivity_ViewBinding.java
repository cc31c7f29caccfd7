/*
 * Binds PoiSearchActivity's list view, search text field and search button to its fields, and
 * routes clicks on the button to onViewClicked. The constructor finds each view under a source
 * root and throws through Utils if one is missing or has the wrong type. unbind clears those
 * fields, detaches the click listener and then the base binding's state; a second call throws.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class PoiSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PoiSearchActivity target;

  private View searchClickView;

  @UiThread
  public PoiSearchActivity_ViewBinding(PoiSearchActivity target) {
    // The decor view serves as the root for finding views in the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoiSearchActivity_ViewBinding(final PoiSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.condition = Utils.findRequiredViewAsType(source, R.id.condition, "field 'condition'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    // Held so unbind can remove the click listener later.
    searchClickView = view;
    // Debouncing drops rapid repeat taps, so one burst of taps starts a single POI search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PoiSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so any later unbind fails fast.
    this.target = null;

    target.listview = null;
    target.condition = null;
    target.search = null;

    searchClickView.setOnClickListener(null);
    searchClickView = null;

    // The base class is unbound last, after this class's own fields and listener are cleared.
    super.unbind();
  }
}
