/*
 * Connects FastRewardActivity to its layout. The constructor looks up every required view under a
 * root, stores each in the activity's fields, and gives the seven clickable views debounced
 * listeners that all call the activity's onViewClicked with the clicked view. Those seven views
 * are also kept here, so unbind can detach their listeners after the activity's fields have been
 * cleared. unbind can run once; a second call throws.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class FastRewardActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled. unbind nulls it, which marks the binding as cleared.
   */
  private FastRewardActivity target;

  /**
   * Own references to the clickable views, needed because unbind nulls the activity's fields
   * before it removes the listeners.
   */
  private View twoYuanClickView;
  private View fiveYuanClickView;
  private View tenYuanClickView;
  private View fifteenYuanClickView;
  private View minusClickView;
  private View addClickView;
  private View rewardClickView;

  @UiThread
  public FastRewardActivity_ViewBinding(FastRewardActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastRewardActivity_ViewBinding(final FastRewardActivity target, View source) {
    // The base binding runs first, as Java constructor order requires.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw, with the quoted field name
    // in the message, so a layout mismatch fails at bind time.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Each clickable view is fetched once as a plain View, cast into its field, then given its
    // listener.
    view = Utils.findRequiredView(source, R.id.two_yuan, "field 'twoYuan' and method 'onViewClicked'");
    target.twoYuan = Utils.castView(view, R.id.two_yuan, "field 'twoYuan'", TextView.class);
    twoYuanClickView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // so quick repeated taps on one view are dropped. The same holds for the other six clickable
    // views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.five_yuan, "field 'fiveYuan' and method 'onViewClicked'");
    target.fiveYuan = Utils.castView(view, R.id.five_yuan, "field 'fiveYuan'", TextView.class);
    fiveYuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ten_yuan, "field 'tenYuan' and method 'onViewClicked'");
    target.tenYuan = Utils.castView(view, R.id.ten_yuan, "field 'tenYuan'", TextView.class);
    tenYuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fifteen_yuan, "field 'fifteenYuan' and method 'onViewClicked'");
    target.fifteenYuan = Utils.castView(view, R.id.fifteen_yuan, "field 'fifteenYuan'", TextView.class);
    fifteenYuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.minus, "field 'minus' and method 'onViewClicked'");
    target.minus = Utils.castView(view, R.id.minus, "field 'minus'", ImageView.class);
    minusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount field and masterBee get no click handler here, because the activity reads or
    // hides them directly.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.masterBee = Utils.findRequiredViewAsType(source, R.id.master_bee, "field 'masterBee'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.reward, "field 'reward' and method 'onViewClicked'");
    target.reward = Utils.castView(view, R.id.reward, "field 'reward'", Button.class);
    rewardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FastRewardActivity target = this.target;
    // After the first unbind target is null, so a repeat call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity, so later activity code sees null instead of detached
    // views.
    target.icon = null;
    target.name = null;
    target.twoYuan = null;
    target.fiveYuan = null;
    target.tenYuan = null;
    target.fifteenYuan = null;
    target.minus = null;
    target.etMoney = null;
    target.add = null;
    target.masterBee = null;
    target.reward = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // holds the activity.
    twoYuanClickView.setOnClickListener(null);
    twoYuanClickView = null;
    fiveYuanClickView.setOnClickListener(null);
    fiveYuanClickView = null;
    tenYuanClickView.setOnClickListener(null);
    tenYuanClickView = null;
    fifteenYuanClickView.setOnClickListener(null);
    fifteenYuanClickView = null;
    minusClickView.setOnClickListener(null);
    minusClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    rewardClickView.setOnClickListener(null);
    rewardClickView = null;

    // The base binding is cleared last.
    super.unbind();
  }
}
