/*
 * Connects the edit activity's layout views to its fields and routes submit clicks to
 * onViewClicked; unbind reverses this and may run only once per binding.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class AlipayAccountEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AlipayAccountEditActivity target;

  private View submitClickView;

  @UiThread
  public AlipayAccountEditActivity_ViewBinding(AlipayAccountEditActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayAccountEditActivity_ViewBinding(final AlipayAccountEditActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks the view or it has another type, so the layout and the field must
    // change together.
    target.alipayAccount = Utils.findRequiredViewAsType(source, R.id.alipay_account, "field 'alipayAccount'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitClickView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AlipayAccountEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alipayAccount = null;
    target.submit = null;

    submitClickView.setOnClickListener(null);
    submitClickView = null;

    super.unbind();
  }
}
