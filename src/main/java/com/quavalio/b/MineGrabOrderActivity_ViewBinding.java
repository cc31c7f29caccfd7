/*
 * Binds MineGrabOrderActivity's two tab buttons, view pager and slide indicator, and sends clicks
 * on both tabs to its onViewClicked. The base slide binding runs first. The constructor keeps the
 * two tab views in fields so unbind can remove their listeners before the base binding clears its
 * own state. unbind can run once, and a second call throws.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseSlideActivity_ViewBinding;

public class MineGrabOrderActivity_ViewBinding extends BaseSlideActivity_ViewBinding {
    private MineGrabOrderActivity target;

    private View view2131231205;
    private View view2131231204;

    @UiThread
    public MineGrabOrderActivity_ViewBinding(MineGrabOrderActivity target) {
        // With no source given, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineGrabOrderActivity_ViewBinding(final MineGrabOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tab_short, "field 'btnUnstart' and method 'onViewClicked'");
        target.btnUnstart = Utils.castView(view, R.id.tab_short, "field 'btnUnstart'", Button.class);
        view2131231205 = view;
        // Both tabs share one handler method, and the clicked view passed to onViewClicked is what
        // tells them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_long, "field 'btnStarting' and method 'onViewClicked'");
        target.btnStarting = Utils.castView(view, R.id.tab_long, "field 'btnStarting'", Button.class);
        view2131231204 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The pager and indicator get no listeners here, so unbind only nulls their fields.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.slideIndicator = Utils.findRequiredViewAsType(source, R.id.slide_indicator, "field 'slideIndicator'", ImageView.class);
    }

    @Override
    public void unbind() {
        MineGrabOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnUnstart = null;
        target.btnStarting = null;
        target.viewpager = null;
        target.slideIndicator = null;

        // Detaching the listeners stops the retained tab views from calling into the activity
        // after unbinding.
        view2131231205.setOnClickListener(null);
        view2131231205 = null;
        view2131231204.setOnClickListener(null);
        view2131231204 = null;

        super.unbind();
    }
}
