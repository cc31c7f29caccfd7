/*
 * Connects CommonProblemActivity to its layout for the timely, send-order, changeAlipay and
 * advance-funds rows: each row is found, cast to RelativeLayout, stored in the activity and given
 * a debouncing listener that calls onViewClicked. The row views are also held here so unbind can
 * detach their listeners; unbind nulls the four fields, removes the four listeners and then calls
 * the base unbind.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class CommonProblemActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The bound activity; it is null after unbind, which makes any later unbind throw
     * IllegalStateException.
     */
    private CommonProblemActivity target;
    private View view2131230756;
    private View view2131230817;
    private View view2131231144;
    private View view2131231221;

    @UiThread
    public CommonProblemActivity_ViewBinding(CommonProblemActivity commonProblemActivity) {
        // Binds from the window's decor view, so it must be called after the activity has set its
        // content view.
        this(commonProblemActivity, commonProblemActivity.getWindow().getDecorView());
    }

    @UiThread
    public CommonProblemActivity_ViewBinding(final CommonProblemActivity commonProblemActivity, View view) {
        super(commonProblemActivity, view);
        this.target = commonProblemActivity;
        // If R.id.timely is missing from the layout, findRequiredView throws and binding stops
        // here, leaving the activity's fields only partly set.
        View timelyView = Utils.findRequiredView(view, R.id.timely, "field 'timely' and method 'onViewClicked'");
        commonProblemActivity.timely = Utils.castView(timelyView, R.id.timely, "field 'timely'", RelativeLayout.class);
        this.view2131231221 = timelyView;
        // The listener captures the activity parameter, which is why that parameter is declared
        // final; the view keeps a path to the activity until unbind clears the listener.
        timelyView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                commonProblemActivity.onViewClicked(view);
            }
        });
        View sendOrderView = Utils.findRequiredView(view, R.id.send_order, "field 'sendOrder' and method 'onViewClicked'");
        commonProblemActivity.sendOrder = Utils.castView(sendOrderView, R.id.send_order, "field 'sendOrder'", RelativeLayout.class);
        this.view2131231144 = sendOrderView;
        sendOrderView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                commonProblemActivity.onViewClicked(view);
            }
        });
        View changeAlipayView = Utils.findRequiredView(view, R.id.change_alipay, "field 'changeAlipay' and method 'onViewClicked'");
        commonProblemActivity.changeAlipay = Utils.castView(changeAlipayView, R.id.change_alipay, "field 'changeAlipay'", RelativeLayout.class);
        this.view2131230817 = changeAlipayView;
        changeAlipayView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                commonProblemActivity.onViewClicked(view);
            }
        });
        View advanceFundsView = Utils.findRequiredView(view, R.id.advance_funds, "field 'advanceFunds' and method 'onViewClicked'");
        commonProblemActivity.advanceFunds = Utils.castView(advanceFundsView, R.id.advance_funds, "field 'advanceFunds'", RelativeLayout.class);
        this.view2131230756 = advanceFundsView;
        advanceFundsView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                commonProblemActivity.onViewClicked(view);
            }
        });
    }

    /**
     * The activity's fields are cleared before the listeners are removed; the removals go through
     * the view fields held here, which stay non-null for as long as the binding is live.
     */
    public void unbind() {
        CommonProblemActivity commonProblemActivity = this.target;
        if (commonProblemActivity != null) {
            this.target = null;
            commonProblemActivity.timely = null;
            commonProblemActivity.sendOrder = null;
            commonProblemActivity.changeAlipay = null;
            commonProblemActivity.advanceFunds = null;
            this.view2131231221.setOnClickListener(null);
            this.view2131231221 = null;
            this.view2131231144.setOnClickListener(null);
            this.view2131231144 = null;
            this.view2131230817.setOnClickListener(null);
            this.view2131230817 = null;
            this.view2131230756.setOnClickListener(null);
            this.view2131230756 = null;
            // Calling the base unbind last lets it release whatever it set in its own constructor.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
