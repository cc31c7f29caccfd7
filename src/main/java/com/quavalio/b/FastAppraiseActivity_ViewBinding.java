/*
 * Looks up FastAppraiseActivity's view fields in the layout and wires its click handlers, and
 * unbind undoes both. Each required lookup fails if the id is absent or the view has the wrong
 * type. Clicks on cuttle and reward call onViewClicked(View), while confirm calls the no-argument
 * onViewClicked. The three clickable views are kept in fields so that unbind can clear their
 * listeners, and unbind may run only once.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.quavalio.b.ui.base.BaseActivity_ViewBinding;
import com.quavalio.b.ui.widget.CustomListView;
import com.quavalio.b.ui.widget.RatingBarView;

public class FastAppraiseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FastAppraiseActivity target;

  private View view2131230852;

  private View view2131231115;

  private View view2131230837;

  @UiThread
  public FastAppraiseActivity_ViewBinding(FastAppraiseActivity target) {
    // Without an explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastAppraiseActivity_ViewBinding(final FastAppraiseActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    View view;
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels_view, "field 'labelsView'", LabelsView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cuttle, "field 'cuttle' and method 'onViewClicked'");
    target.cuttle = Utils.castView(view, R.id.cuttle, "field 'cuttle'", ImageView.class);
    view2131230852 = view;
    // ButterKnife's debouncing listener lets one click through and ignores further ones until the
    // main thread has moved on, so a rapid double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", CustomListView.class);
    view = Utils.findRequiredView(source, R.id.reward, "field 'reward' and method 'onViewClicked'");
    target.reward = Utils.castView(view, R.id.reward, "field 'reward'", TextView.class);
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBarView.class);
    target.suggestion = Utils.findRequiredViewAsType(source, R.id.suggestion, "field 'suggestion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view2131230837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FastAppraiseActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelsView = null;
    target.title = null;
    target.cuttle = null;
    target.listview = null;
    target.reward = null;
    target.ratingbar = null;
    target.suggestion = null;
    target.confirm = null;

    // Removing the listeners drops their references to the activity.
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131230837.setOnClickListener(null);
    view2131230837 = null;

    super.unbind();
  }
}
