/*
 * Wires a ChangeTellActivity to its layout: the constructor finds the mobile and SMS-code inputs
 * and the request-code button, stores them in the activity's fields, and routes clicks on that
 * button and on the confirm view to the activity's onViewClicked. unbind reverses this by nulling
 * the fields and detaching both listeners, and it may run only once per binding.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class ChangeTellActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set in the constructor and cleared by unbind; its being null is how a second unbind is
     * detected.
     */
    private ChangeTellActivity target;
    private View view2131231114;
    private View view2131230837;

    @UiThread
    public ChangeTellActivity_ViewBinding(ChangeTellActivity changeTellActivity) {
        // With no root given, views are searched from the window's decor view, so the activity's
        // content view must already be set.
        this(changeTellActivity, changeTellActivity.getWindow().getDecorView());
    }

    @UiThread
    public ChangeTellActivity_ViewBinding(final ChangeTellActivity changeTellActivity, View view) {
        super(changeTellActivity, view);
        this.target = changeTellActivity;
        changeTellActivity.mobile = Utils.findRequiredViewAsType(view, R.id.mobile, "field 'mobile'", EditText.class);
        changeTellActivity.smsCode = Utils.findRequiredViewAsType(view, R.id.sms_code, "field 'smsCode'", EditText.class);
        // The button's view is kept in a field because unbind must later remove the listener from
        // it; the confirm view is kept for the same reason even though the activity has no field
        // for it.
        View requestSmsCodeView = Utils.findRequiredView(view, R.id.request_sms_code, "field 'requestSmsCode' and method 'onViewClicked'");
        changeTellActivity.requestSmsCode = Utils.castView(requestSmsCodeView, R.id.request_sms_code, "field 'requestSmsCode'", Button.class);
        this.view2131231114 = requestSmsCodeView;
        // Both listeners call the same onViewClicked, so the activity must tell the request-code
        // button and the confirm view apart by view id.
        requestSmsCodeView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                changeTellActivity.onViewClicked(view);
            }
        });
        View confirmView = Utils.findRequiredView(view, R.id.confirm, "method 'onViewClicked'");
        this.view2131230837 = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                changeTellActivity.onViewClicked(view);
            }
        });
    }

    public void unbind() {
        ChangeTellActivity changeTellActivity = this.target;
        if (changeTellActivity != null) {
            this.target = null;
            changeTellActivity.mobile = null;
            changeTellActivity.smsCode = null;
            changeTellActivity.requestSmsCode = null;
            this.view2131231114.setOnClickListener(null);
            this.view2131231114 = null;
            this.view2131230837.setOnClickListener(null);
            this.view2131230837 = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
