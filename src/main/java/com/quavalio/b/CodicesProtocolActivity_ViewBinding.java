/*
 * Attaches CodicesProtocolActivity to its layout. For each of the user, shop and timely protocol
 * rows, the constructor finds the view, casts it into the activity's RelativeLayout field, keeps
 * it, and sets a debouncing listener that forwards to onViewClicked. unbind clears the three
 * fields and removes the three listeners, then lets the base binding release its own state.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class CodicesProtocolActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until the first unbind; unbind uses it as its one-shot guard.
     */
    private CodicesProtocolActivity target;
    private View view2131231158;
    private View view2131231222;
    private View view2131231252;

    @UiThread
    public CodicesProtocolActivity_ViewBinding(CodicesProtocolActivity codicesProtocolActivity) {
        // Binds against the window's decor view, which needs the content view to be set first.
        this(codicesProtocolActivity, codicesProtocolActivity.getWindow().getDecorView());
    }

    @UiThread
    public CodicesProtocolActivity_ViewBinding(final CodicesProtocolActivity codicesProtocolActivity, View view) {
        super(codicesProtocolActivity, view);
        this.target = codicesProtocolActivity;
        // findRequiredView fails with an error naming the field and method if the id is absent
        // from the layout, and castView fails the same way if the view is not a RelativeLayout.
        View userProtocolView = Utils.findRequiredView(view, R.id.user_protocol, "field 'userProtocol' and method 'onViewClicked'");
        codicesProtocolActivity.userProtocol = Utils.castView(userProtocolView, R.id.user_protocol, "field 'userProtocol'", RelativeLayout.class);
        // The raw view is held apart from the activity field so unbind can still reach it to drop
        // the listener after the field has been nulled.
        this.view2131231252 = userProtocolView;
        userProtocolView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                codicesProtocolActivity.onViewClicked(view);
            }
        });
        View shopProtocolView = Utils.findRequiredView(view, R.id.shop_protocol, "field 'shopProtocol' and method 'onViewClicked'");
        codicesProtocolActivity.shopProtocol = Utils.castView(shopProtocolView, R.id.shop_protocol, "field 'shopProtocol'", RelativeLayout.class);
        this.view2131231158 = shopProtocolView;
        shopProtocolView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                codicesProtocolActivity.onViewClicked(view);
            }
        });
        View timelyProtocolView = Utils.findRequiredView(view, R.id.timely_protocol, "field 'timelyProtocol' and method 'onViewClicked'");
        codicesProtocolActivity.timelyProtocol = Utils.castView(timelyProtocolView, R.id.timely_protocol, "field 'timelyProtocol'", RelativeLayout.class);
        this.view2131231222 = timelyProtocolView;
        timelyProtocolView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                codicesProtocolActivity.onViewClicked(view);
            }
        });
    }

    public void unbind() {
        CodicesProtocolActivity codicesProtocolActivity = this.target;
        if (codicesProtocolActivity != null) {
            this.target = null;
            codicesProtocolActivity.userProtocol = null;
            codicesProtocolActivity.shopProtocol = null;
            codicesProtocolActivity.timelyProtocol = null;
            this.view2131231252.setOnClickListener(null);
            this.view2131231252 = null;
            this.view2131231158.setOnClickListener(null);
            this.view2131231158 = null;
            this.view2131231222.setOnClickListener(null);
            this.view2131231222 = null;
            // The base binding is released last, after this class has cleared everything it set.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
