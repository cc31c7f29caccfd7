/*
 * Finds LongOrderFragment's list view and refresh layout under a source view and stores them in
 * its fields, failing if either id is missing or has the wrong type. unbind nulls both fields, and
 * it throws if the binding was already cleared.
 */
package com.quavalio.b;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavalio.b.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.quavalio.b.ui.widget.pulltorefresh.PullableListView;

public class LongOrderFragment_ViewBinding implements Unbinder {
    private LongOrderFragment target;

    @UiThread
    public LongOrderFragment_ViewBinding(LongOrderFragment target, View source) {
        this.target = target;

        // No click listeners are attached here, so unbind only has to drop the two field
        // references.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", PullableListView.class);
        target.ptrl = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'ptrl'", PullToRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LongOrderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.listview = null;
        target.ptrl = null;
    }
}
