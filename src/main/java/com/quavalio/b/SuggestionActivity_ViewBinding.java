/*
 * Binds SuggestionActivity's feedback box and submit button from a root view and routes submit
 * clicks to onViewClicked. unbind undoes all of it and then hands over to the base binding. The
 * one-argument constructor uses the window's decor view as root. The parent binding is set up
 * first and torn down last.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class SuggestionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SuggestionActivity target;

  private View submitView;

  @UiThread
  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This throws if the id is missing or the view is not an EditText.
    target.suggestion = Utils.findRequiredViewAsType(source, R.id.suggestion, "field 'suggestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    // The raw view is kept so unbind can still detach its listener after the activity's field has
    // been cleared.
    submitView = view;
    // The debouncing listener from ButterKnife suppresses rapid repeat clicks, so a quick double
    // tap does not post the feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SuggestionActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suggestion = null;
    target.submit = null;

    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
