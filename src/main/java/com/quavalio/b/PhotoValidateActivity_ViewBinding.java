/*
 * Binds PhotoValidateActivity's confirm button, SMS code field and request button to its fields,
 * and routes both buttons' clicks to onViewClicked. The constructor looks each view up under a
 * source root, and Utils throws if a required view is missing or of the wrong type. unbind undoes
 * the work in reverse: it clears the activity's fields, detaches the listeners, then lets the base
 * binding clear its own state.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class PhotoValidateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhotoValidateActivity target;

  private View confirmClickView;

  private View requestSmsCodeClickView;

  @UiThread
  public PhotoValidateActivity_ViewBinding(PhotoValidateActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoValidateActivity_ViewBinding(final PhotoValidateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    // Kept so unbind can remove the listener even after the activity's field is cleared.
    confirmClickView = view;
    // Debouncing filters rapid repeat taps, so one quick double tap does not post the SMS request
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smsCode = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'smsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.request_sms_code, "field 'requestSmsCode' and method 'onViewClicked'");
    target.requestSmsCode = Utils.castView(view, R.id.request_sms_code, "field 'requestSmsCode'", Button.class);
    requestSmsCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoValidateActivity target = this.target;
    // Binding can be undone once only; a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm = null;
    target.smsCode = null;
    target.requestSmsCode = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    requestSmsCodeClickView.setOnClickListener(null);
    requestSmsCodeClickView = null;

    super.unbind();
  }
}
