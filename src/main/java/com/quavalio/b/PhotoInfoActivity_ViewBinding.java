/*
 * Wires PhotoInfoActivity's views by id into its fields and routes taps on its del and back views
 * to onViewClicked. The binding runs once in the constructor. unbind then clears the fields and
 * listeners, and it may be called only once.
 */
package com.quavalio.b;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhotoInfoActivity_ViewBinding implements Unbinder {
  private PhotoInfoActivity target;

  private View delView;
  private View backView;

  @UiThread
  public PhotoInfoActivity_ViewBinding(PhotoInfoActivity target) {
    // Binding against the decor view lets the ids resolve anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoInfoActivity_ViewBinding(final PhotoInfoActivity target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // findRequiredView fails when the id is absent; the string names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.del, "field 'del' and method 'onViewClicked'");
    target.del = Utils.castView(view, R.id.del, "field 'del'", ImageView.class);
    // Kept so unbind can detach the listener from the same view.
    delView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap cannot delete two photos.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoInfoActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.del = null;
    target.back = null;
    target.indicator = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    delView.setOnClickListener(null);
    delView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
