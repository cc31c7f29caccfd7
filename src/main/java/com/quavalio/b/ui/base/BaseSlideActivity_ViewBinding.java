package com.quavalio.b.ui.base;

import android.support.annotation.UiThread;
import android.view.View;

/**
 * ButterKnife binding of BaseSlideActivity. The slide indicator is looked up by BaseSlideActivity
 * itself, so nothing is bound here beyond what BaseActivity_ViewBinding does.
 */
public class BaseSlideActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseSlideActivity target;

  @UiThread
  public BaseSlideActivity_ViewBinding(BaseSlideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSlideActivity_ViewBinding(BaseSlideActivity target, View source) {
    super(target, source);

    this.target = target;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    super.unbind();
  }
}
