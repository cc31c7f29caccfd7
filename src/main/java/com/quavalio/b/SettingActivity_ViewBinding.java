/*
 * Binds SettingActivity's views by id and wires eight of them to its onViewClicked handler. It
 * keeps a reference to each clickable view so that unbind can detach the listeners. Construction
 * finds every view in the given source, fails if one is missing or of the wrong type, and stores
 * it in the activity's field. unbind reverses this once, nulling the fields and listeners before
 * handing off to the base binding.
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

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  /**
   * One field per clickable view, held only so unbind can remove that view's listener.
   */
  private View view2131231056;

  private View view2131230818;

  private View view2131230763;

  private View view2131230784;

  private View view2131231155;

  private View view2131230834;

  private View view2131231249;

  private View view2131230951;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Without an explicit source, the activity window's decor view is searched, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // The base class's bindings are made before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is absent, and
    // castView throws likewise if the view is not of the expected class.
    view = Utils.findRequiredView(source, R.id.pay_pwd, "field 'payPwd' and method 'onViewClicked'");
    target.payPwd = Utils.castView(view, R.id.pay_pwd, "field 'payPwd'", TextView.class);
    view2131231056 = view;
    // The debouncing listener drops rapid repeat clicks, then passes the view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_tel, "field 'changeTel' and method 'onViewClicked'");
    target.changeTel = Utils.castView(view, R.id.change_tel, "field 'changeTel'", TextView.class);
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay, "field 'alipay' and method 'onViewClicked'");
    target.alipay = Utils.castView(view, R.id.alipay, "field 'alipay'", TextView.class);
    view2131230763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blacklist, "field 'blacklist' and method 'onViewClicked'");
    target.blacklist = Utils.castView(view, R.id.blacklist, "field 'blacklist'", TextView.class);
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_auth, "field 'shopAuth' and method 'onViewClicked'");
    // The verification row is cast as a RelativeLayout, unlike the TextView rows and the Button
    // used for logout.
    target.shopAuth = Utils.castView(view, R.id.shop_auth, "field 'shopAuth'", RelativeLayout.class);
    view2131231155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.codices, "field 'codices' and method 'onViewClicked'");
    target.codices = Utils.castView(view, R.id.codices, "field 'codices'", TextView.class);
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update, "field 'update' and method 'onViewClicked'");
    target.update = Utils.castView(view, R.id.update, "field 'update'", TextView.class);
    view2131231249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", Button.class);
    view2131230951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The badge has no click handler, so it is only looked up and type-checked, and unbind has no
    // listener to remove for it.
    target.iconAuth = Utils.findRequiredViewAsType(source, R.id.icon_auth, "field 'iconAuth'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payPwd = null;
    target.changeTel = null;
    target.alipay = null;
    target.blacklist = null;
    target.shopAuth = null;
    target.codices = null;
    target.update = null;
    target.logout = null;
    target.iconAuth = null;

    // Removing the listeners stops the views from holding the anonymous handlers, each of which
    // refers back to the activity.
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131230763.setOnClickListener(null);
    view2131230763 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
    view2131230951.setOnClickListener(null);
    view2131230951 = null;

    // The base bindings are released last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
