package com.quavalio.b;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View masterMsgOrderClickView;

  private View masterMsgWalletClickView;

  private View masterMsgSysClickView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.master_msg_order, "field 'masterMsgOrder' and method 'onViewClicked'");
    target.masterMsgOrder = Utils.castView(view, R.id.master_msg_order, "field 'masterMsgOrder'", RelativeLayout.class);
    masterMsgOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.master_msg_wallet, "field 'masterMsgWallet' and method 'onViewClicked'");
    target.masterMsgWallet = Utils.castView(view, R.id.master_msg_wallet, "field 'masterMsgWallet'", RelativeLayout.class);
    masterMsgWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.master_msg_sys, "field 'masterMsgSys' and method 'onViewClicked'");
    target.masterMsgSys = Utils.castView(view, R.id.master_msg_sys, "field 'masterMsgSys'", RelativeLayout.class);
    masterMsgSysClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderMsg = Utils.findRequiredViewAsType(source, R.id.order_msg, "field 'tvOrderMsg'", TextView.class);
    target.tvWalletMsg = Utils.findRequiredViewAsType(source, R.id.wallet_msg, "field 'tvWalletMsg'", TextView.class);
    target.tvSystemMsg = Utils.findRequiredViewAsType(source, R.id.system_msg, "field 'tvSystemMsg'", TextView.class);
    target.msgCountOrder = Utils.findRequiredViewAsType(source, R.id.msg_count_order, "field 'msgCountOrder'", ImageView.class);
    target.msgCountWallet = Utils.findRequiredViewAsType(source, R.id.msg_count_wallet, "field 'msgCountWallet'", ImageView.class);
    target.msgCountSys = Utils.findRequiredViewAsType(source, R.id.msg_count_sys, "field 'msgCountSys'", ImageView.class);
    target.iconOrder = Utils.findRequiredViewAsType(source, R.id.icon_order, "field 'iconOrder'", ImageView.class);
    target.iconWallet = Utils.findRequiredViewAsType(source, R.id.icon_wallet, "field 'iconWallet'", ImageView.class);
    target.iconSystem = Utils.findRequiredViewAsType(source, R.id.icon_system, "field 'iconSystem'", ImageView.class);
    target.titleOrder = Utils.findRequiredViewAsType(source, R.id.title_order, "field 'titleOrder'", TextView.class);
    target.titleWallet = Utils.findRequiredViewAsType(source, R.id.title_wallet, "field 'titleWallet'", TextView.class);
    target.titleSystem = Utils.findRequiredViewAsType(source, R.id.title_system, "field 'titleSystem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.masterMsgOrder = null;
    target.masterMsgWallet = null;
    target.masterMsgSys = null;
    target.tvOrderMsg = null;
    target.tvWalletMsg = null;
    target.tvSystemMsg = null;
    target.msgCountOrder = null;
    target.msgCountWallet = null;
    target.msgCountSys = null;
    target.iconOrder = null;
    target.iconWallet = null;
    target.iconSystem = null;
    target.titleOrder = null;
    target.titleWallet = null;
    target.titleSystem = null;

    masterMsgOrderClickView.setOnClickListener(null);
    masterMsgOrderClickView = null;
    masterMsgWalletClickView.setOnClickListener(null);
    masterMsgWalletClickView = null;
    masterMsgSysClickView.setOnClickListener(null);
    masterMsgSysClickView = null;
  }
}
