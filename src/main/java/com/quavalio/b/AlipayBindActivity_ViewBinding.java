/*
 * Binds the bind button of AlipayBindActivity to its field and forwards its clicks, with the
 * clicked view, to onViewClicked; unbind detaches the listener and clears the field.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class AlipayBindActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AlipayBindActivity target;

  private View bindClickView;

  @UiThread
  public AlipayBindActivity_ViewBinding(AlipayBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayBindActivity_ViewBinding(final AlipayBindActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bind, "field 'bind' and method 'onViewClicked'");
    target.bind = Utils.castView(view, R.id.bind, "field 'bind'", Button.class);
    bindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the view lets onViewClicked dispatch on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlipayBindActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bind = null;

    // Removing the listener stops the button from holding a reference back to the activity after
    // unbinding.
    bindClickView.setOnClickListener(null);
    bindClickView = null;

    super.unbind();
  }
}
