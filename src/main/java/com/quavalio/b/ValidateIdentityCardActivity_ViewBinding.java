/*
 * Binds ValidateIdentityCardActivity's identity field and submit button from a root view and
 * routes submit clicks to onViewClicked. unbind undoes all of it and then hands over to the base
 * binding. The one-argument constructor uses the window's decor view as root. The parent binding
 * is set up first and torn down last.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class ValidateIdentityCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ValidateIdentityCardActivity target;

  private View submitView;

  @UiThread
  public ValidateIdentityCardActivity_ViewBinding(ValidateIdentityCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidateIdentityCardActivity_ViewBinding(final ValidateIdentityCardActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // This throws if the id is missing or the view is not an EditText.
    target.identity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'identity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    // The raw view is kept so unbind can detach its listener after the activity's field has been
    // cleared.
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because the activity's handler switches on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ValidateIdentityCardActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.identity = null;
    target.submit = null;

    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
