/*
 * ButterKnife binding for RewardActivity. The constructor finds each annotated view under the
 * source view, casts it and stores it in the activity's field, and routes clicks on the seven
 * clickable controls to onViewClicked. It also keeps its own references to those seven views so
 * that unbind can detach their listeners. unbind clears the activity's fields and listeners first
 * and the base binding's last, and it throws if called a second time.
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

import com.quavalio.b.ui.base.BaseActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class RewardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RewardActivity target;

  private View twoYuanView;

  private View fiveYuanView;

  private View tenYuanView;

  private View fifteenYuanView;

  private View minusView;

  private View addView;

  private View rewardView;

  @UiThread
  public RewardActivity_ViewBinding(RewardActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardActivity_ViewBinding(final RewardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, and its message names the field so the failure can be traced.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.two_yuan, "field 'twoYuan' and method 'onViewClicked'");
    target.twoYuan = Utils.castView(view, R.id.two_yuan, "field 'twoYuan'", TextView.class);
    twoYuanView = view;
    // The debouncing listener ignores a repeat tap that arrives before its re-enable step has run
    // on the main thread, so a fast double tap on reward does not post the lookup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.five_yuan, "field 'fiveYuan' and method 'onViewClicked'");
    target.fiveYuan = Utils.castView(view, R.id.five_yuan, "field 'fiveYuan'", TextView.class);
    fiveYuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ten_yuan, "field 'tenYuan' and method 'onViewClicked'");
    target.tenYuan = Utils.castView(view, R.id.ten_yuan, "field 'tenYuan'", TextView.class);
    tenYuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fifteen_yuan, "field 'fifteenYuan' and method 'onViewClicked'");
    target.fifteenYuan = Utils.castView(view, R.id.fifteen_yuan, "field 'fifteenYuan'", TextView.class);
    fifteenYuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.minus, "field 'minu' and method 'onViewClicked'");
    target.minu = Utils.castView(view, R.id.minus, "field 'minu'", ImageView.class);
    minusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etMoney gets no click listener, so it is bound to the activity only and has no view
    // reference kept here.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reward, "field 'reward' and method 'onViewClicked'");
    target.reward = Utils.castView(view, R.id.reward, "field 'reward'", Button.class);
    rewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RewardActivity target = this.target;
    // target also serves as the bound flag: it is nulled before anything else, so any later unbind
    // call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.twoYuan = null;
    target.fiveYuan = null;
    target.tenYuan = null;
    target.fifteenYuan = null;
    target.minu = null;
    target.etMoney = null;
    target.add = null;
    target.reward = null;

    // Each anonymous listener captures the activity, so removing the listeners drops those
    // references from the views.
    twoYuanView.setOnClickListener(null);
    twoYuanView = null;
    fiveYuanView.setOnClickListener(null);
    fiveYuanView = null;
    tenYuanView.setOnClickListener(null);
    tenYuanView = null;
    fifteenYuanView.setOnClickListener(null);
    fifteenYuanView = null;
    minusView.setOnClickListener(null);
    minusView = null;
    addView.setOnClickListener(null);
    addView = null;
    rewardView.setOnClickListener(null);
    rewardView = null;

    // The base class's fields are cleared only after this class's own fields and listeners.
    super.unbind();
  }
}
