/*
 * Binds seven views of the appraise layout to the activity's fields and routes clicks on reward
 * and confirm to the same onViewClicked, which tells them apart by the clicked view's id. Each
 * click view is kept so unbind can detach its listener. unbind clears all seven fields and then
 * lets the base binding release its own views.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.quavalio.b.ui.base.BaseActivity_ViewBinding;
import com.quavalio.b.ui.widget.RatingBarView;
import com.makeramen.roundedimageview.RoundedImageView;

public class AppraiseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AppraiseActivity target;

  private View rewardClickView;
  private View confirmClickView;

  @UiThread
  public AppraiseActivity_ViewBinding(AppraiseActivity target) {
    // Looks views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppraiseActivity_ViewBinding(final AppraiseActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws when the layout has no view with that id or the view has another
    // type.
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels_view, "field 'labelsView'", LabelsView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reward, "field 'reward' and method 'onViewClicked'");
    target.reward = Utils.castView(view, R.id.reward, "field 'reward'", TextView.class);
    rewardClickView = view;
    // Debouncing drops a second tap that lands before the listener re-enables, so a rapid double
    // tap calls onViewClicked once.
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
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    AppraiseActivity target = this.target;
    // Throws on a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelsView = null;
    target.reward = null;
    target.ratingbar = null;
    target.suggestion = null;
    target.confirm = null;
    target.icon = null;
    target.name = null;

    rewardClickView.setOnClickListener(null);
    rewardClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;

    // Runs after this class's own fields are cleared, so the base binding finishes the teardown.
    super.unbind();
  }
}
