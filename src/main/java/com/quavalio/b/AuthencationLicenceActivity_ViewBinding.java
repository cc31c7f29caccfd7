/*
 * ButterKnife binding for the licence screen that finds its five views and routes photo and submit
 * clicks to onViewClicked(View), which tells them apart by id. unbind() clears the fields and
 * listeners and may run only once.
 */
package com.quavalio.b;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

public class AuthencationLicenceActivity_ViewBinding implements Unbinder {
  private AuthencationLicenceActivity target;

  /**
   * The clickable views are kept here so unbind() can still detach their listeners after the
   * activity's fields are nulled.
   */
  private View photoView;

  private View submitView;

  @UiThread
  public AuthencationLicenceActivity_ViewBinding(AuthencationLicenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthencationLicenceActivity_ViewBinding(final AuthencationLicenceActivity target,
      View source) {
    this.target = target;

    View view;
    target.licenceNumber = Utils.findRequiredViewAsType(source, R.id.licence_number, "field 'licenceNumber'", EditText.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    // The photo view is both a field and a click source. A missing id or wrong type throws with
    // the quoted description.
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", RoundedImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // errorMsg is bound without a listener. The activity sets its visibility from stored state.
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthencationLicenceActivity target = this.target;
    // Calling unbind() twice throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.licenceNumber = null;
    target.shopName = null;
    target.photo = null;
    target.submit = null;
    target.errorMsg = null;

    // Removing the listeners drops the views' references to the activity captured by the anonymous
    // click handlers.
    photoView.setOnClickListener(null);
    photoView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
