/*
 * Wires a FastConfirmActivity to its layout. The constructor looks up each required view under a
 * root, stores it in the activity's fields, and attaches debounced click listeners that forward to
 * the activity's onViewClicked; unbind reverses all of it. The four clickable views are also kept
 * in this object's own fields, because unbind needs them to detach listeners after it has cleared
 * the activity's fields. Construction and unbind are meant to run on the UI thread, and unbind may
 * run only once per binding.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;
import com.quavalio.b.ui.widget.CustomListView;

public class FastConfirmActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private FastConfirmActivity target;

  /**
   * Kept so unbind can remove the listener, since by then it has already nulled the activity's
   * radioWholeSalary field.
   */
  private View radioWholeSalaryClickView;
  private View radioActualSalaryClickView;
  private View cuttleClickView;
  private View confirmClickView;

  @UiThread
  public FastConfirmActivity_ViewBinding(FastConfirmActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's whole window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastConfirmActivity_ViewBinding(final FastConfirmActivity target, View source) {
    // The base binding does its own lookups before any of this class's fields are set.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted description appears in the error. A layout without one of these ids therefore fails
    // here rather than later with a null field.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", CustomListView.class);
    target.wholeSalaryPrompt = Utils.findRequiredViewAsType(source, R.id.whole_salary_prompt, "field 'wholeSalaryPrompt'", TextView.class);
    target.wholeSalary = Utils.findRequiredViewAsType(source, R.id.whole_salary, "field 'wholeSalary'", TextView.class);
    target.actualSalaryPrompt = Utils.findRequiredViewAsType(source, R.id.actual_salary_prompt, "field 'actualSalaryPrompt'", TextView.class);
    target.actualSalary = Utils.findRequiredViewAsType(source, R.id.actual_salary, "field 'actualSalary'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Clickable views are fetched untyped first, so the same View can both be cast into the field
    // and be given a listener.
    view = Utils.findRequiredView(source, R.id.radio_whole_salary, "field 'radioWholeSalary' and method 'onViewClicked'");
    target.radioWholeSalary = Utils.castView(view, R.id.radio_whole_salary, "field 'radioWholeSalary'", ImageView.class);
    radioWholeSalaryClickView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // then passes the clicked view to onViewClicked. The same pattern repeats for the other three
    // clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_actual_salary, "field 'radioActualSalary' and method 'onViewClicked'");
    target.radioActualSalary = Utils.castView(view, R.id.radio_actual_salary, "field 'radioActualSalary'", ImageView.class);
    radioActualSalaryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cuttle, "field 'cuttle' and method 'onViewClicked'");
    target.cuttle = Utils.castView(view, R.id.cuttle, "field 'cuttle'", ImageView.class);
    cuttleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up and cast.
    target.masterConfirmWholeSalary = Utils.findRequiredViewAsType(source, R.id.master_confirm_whole_salary, "field 'masterConfirmWholeSalary'", RelativeLayout.class);
    target.masterConfirmActualSalary = Utils.findRequiredViewAsType(source, R.id.master_confirm_actual_salary, "field 'masterConfirmActualSalary'", RelativeLayout.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FastConfirmActivity target = this.target;
    // A second call finds target already null and throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields means later code in the activity sees null instead of
    // stale views.
    target.listview = null;
    target.wholeSalaryPrompt = null;
    target.wholeSalary = null;
    target.actualSalaryPrompt = null;
    target.actualSalary = null;
    target.title = null;
    target.radioWholeSalary = null;
    target.radioActualSalary = null;
    target.cuttle = null;
    target.masterConfirmWholeSalary = null;
    target.masterConfirmActualSalary = null;
    target.prompt = null;
    target.confirm = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // references the activity.
    radioWholeSalaryClickView.setOnClickListener(null);
    radioWholeSalaryClickView = null;
    radioActualSalaryClickView.setOnClickListener(null);
    radioActualSalaryClickView = null;
    cuttleClickView.setOnClickListener(null);
    cuttleClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;

    // The base binding is cleared last, after this class's own references.
    super.unbind();
  }
}
