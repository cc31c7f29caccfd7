/*
 * Binds a ChangeTelValidateActivity's confirm button, code field, send-code button and number
 * label to its fields. Both buttons get debounced listeners that forward to the activity's single
 * onViewClicked, which tells them apart by id. unbind may run once: it nulls the fields, removes
 * both listeners, then runs the base unbind.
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

public class ChangeTelValidateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangeTelValidateActivity target;

  /**
   * Held so unbind can remove the listener after target.confirm has been nulled.
   */
  private View boundConfirmView;

  /**
   * Held for the same reason, for the send-code button.
   */
  private View boundRequestSmsCodeView;

  @UiThread
  public ChangeTelValidateActivity_ViewBinding(ChangeTelValidateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeTelValidateActivity_ViewBinding(final ChangeTelValidateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A plain View lookup comes first because this view both fills a field and receives a
    // listener, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    boundConfirmView = view;
    // Debounced, so a fast double tap on confirm sends one verify request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smsCode = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.request_sms_code, "field 'requestSmsCode' and method 'onViewClicked'");
    target.requestSmsCode = Utils.castView(view, R.id.request_sms_code, "field 'requestSmsCode'", Button.class);
    boundRequestSmsCodeView = view;
    // Same debounced forwarding as confirm, so one handler serves both buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.enctytMobile = Utils.findRequiredViewAsType(source, R.id.enctyt_mobile, "field 'enctytMobile'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeTelValidateActivity target = this.target;
    // Guards against a second unbind; target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;
    target.smsCode = null;
    target.requestSmsCode = null;
    target.enctytMobile = null;

    // Both listeners capture target, so each is removed to stop its view from keeping the activity
    // reachable.
    boundConfirmView.setOnClickListener(null);
    boundConfirmView = null;
    boundRequestSmsCodeView.setOnClickListener(null);
    boundRequestSmsCodeView = null;

    super.unbind();
  }
}
