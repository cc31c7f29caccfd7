/*
 * Looks up the fourteen progress views of AdvanceRundsWithdrawInfoActivity under a root view and
 * assigns them to its fields; unbind sets the same fields back to null. No listeners are attached,
 * so binding is only field assignment. Each lookup is required, so a layout lacking one of these
 * ids, or holding a view of another type there, fails when the binding is built rather than later
 * in initViews.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;

public class AdvanceRundsWithdrawInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AdvanceRundsWithdrawInfoActivity target;

  @UiThread
  public AdvanceRundsWithdrawInfoActivity_ViewBinding(AdvanceRundsWithdrawInfoActivity target) {
    // Roots the lookup at the decor view, so ids anywhere in the window's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceRundsWithdrawInfoActivity_ViewBinding(AdvanceRundsWithdrawInfoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // The circles and lines are ImageViews; initViews hides some of them depending on status.
    target.progressCircle1 = Utils.findRequiredViewAsType(source, R.id.progress_circle1, "field 'progressCircle1'", ImageView.class);
    target.progressCircle2 = Utils.findRequiredViewAsType(source, R.id.progress_circle2, "field 'progressCircle2'", ImageView.class);
    target.progressCircle3 = Utils.findRequiredViewAsType(source, R.id.progress_circle3, "field 'progressCircle3'", ImageView.class);
    target.progressLine1 = Utils.findRequiredViewAsType(source, R.id.progress_line_1, "field 'progressLine1'", ImageView.class);
    target.progressLine2 = Utils.findRequiredViewAsType(source, R.id.progress_line_2, "field 'progressLine2'", ImageView.class);
    // Date and text label pairs, one pair for each step id.
    target.progressDateFinish = Utils.findRequiredViewAsType(source, R.id.progress_date_finish, "field 'progressDateFinish'", TextView.class);
    target.progressTextFinish = Utils.findRequiredViewAsType(source, R.id.progress_text_finish, "field 'progressTextFinish'", TextView.class);
    target.progressDateProcessing = Utils.findRequiredViewAsType(source, R.id.progress_date_processing, "field 'progressDateProcessing'", TextView.class);
    target.progressTextProcessing = Utils.findRequiredViewAsType(source, R.id.progress_text_processing, "field 'progressTextProcessing'", TextView.class);
    target.progressDateCommit = Utils.findRequiredViewAsType(source, R.id.progress_date_commit, "field 'progressDateCommit'", TextView.class);
    target.progressTextCommit = Utils.findRequiredViewAsType(source, R.id.progress_text_commit, "field 'progressTextCommit'", TextView.class);
    // The three step containers; initViews may hide the first two.
    target.masterProgress1 = Utils.findRequiredViewAsType(source, R.id.master_progress_1, "field 'masterProgress1'", LinearLayout.class);
    target.masterProgress2 = Utils.findRequiredViewAsType(source, R.id.master_progress_2, "field 'masterProgress2'", LinearLayout.class);
    target.masterProgress3 = Utils.findRequiredViewAsType(source, R.id.master_progress_3, "field 'masterProgress3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdvanceRundsWithdrawInfoActivity target = this.target;
    // Throws on a repeated unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressCircle1 = null;
    target.progressCircle2 = null;
    target.progressCircle3 = null;
    target.progressLine1 = null;
    target.progressLine2 = null;
    target.progressDateFinish = null;
    target.progressTextFinish = null;
    target.progressDateProcessing = null;
    target.progressTextProcessing = null;
    target.progressDateCommit = null;
    target.progressTextCommit = null;
    target.masterProgress1 = null;
    target.masterProgress2 = null;
    target.masterProgress3 = null;

    // The superclass unbind runs after this class has cleared its fields.
    super.unbind();
  }
}
