/*
 * Binds the login screen's views onto a LoginActivity and sends clicks on three of them to its
 * onViewClicked method. The constructor finds each required view under the source, casts it and
 * stores it in the activity field. It keeps the three clickable views in its own fields so unbind
 * can detach their listeners. unbind nulls everything this class set and then lets the base
 * binding clear its own views. unbind can run only once per binding, because a second call throws.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LoginActivity target;

    private View view2131231114;
    private View view2131230794;
    private View view2131231005;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // With no explicit source, the window's decor view is the search root, so each id may sit
        // anywhere in the activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        // The base binding runs first, so its views are bound before the login-specific ones.
        super(target, source);

        this.target = target;

        View view;
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", EditText.class);
        target.smsCode = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCode'", EditText.class);
        // findRequiredView throws if the id is absent, and the text passed here only feeds that
        // error message.
        view = Utils.findRequiredView(source, R.id.request_sms_code, "field 'requestSmsCode' and method 'onViewClicked'");
        target.requestSmsCode = Utils.castView(view, R.id.request_sms_code, "field 'requestSmsCode'", TextView.class);
        view2131231114 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view2131230794 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The message view shares the buttons' handler, and the clicked view passed through is the
        // only thing that tells the three sources apart.
        view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
        target.message = Utils.castView(view, R.id.message, "field 'message'", TextView.class);
        view2131231005 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A null target means unbind already ran, so a second call fails loudly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so the binding counts as cleared even if a
        // later step throws.
        this.target = null;

        target.phoneNumber = null;
        target.smsCode = null;
        target.requestSmsCode = null;
        target.btnLogin = null;
        target.message = null;

        // Removing the listeners stops the retained views from calling back into the activity
        // after unbinding.
        view2131231114.setOnClickListener(null);
        view2131231114 = null;
        view2131230794.setOnClickListener(null);
        view2131230794 = null;
        view2131231005.setOnClickListener(null);
        view2131231005 = null;

        // The base class is unbound last, after this class's own fields and listeners are
        // released.
        super.unbind();
    }
}
