package com.quavalio.b;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jkb.slidemenu.SlideMenuLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import me.kaelaela.verticalviewpager.VerticalViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View slideIconClickView;

  private View slideNameClickView;

  private View slideWalletClickView;

  private View slideOrderClickView;

  private View slideCustomerServiceClickView;

  private View slideSettingClickView;

  private View monthClickView;

  private View publishClickView;

  private View unpayClickView;

  private View unstartClickView;

  private View startingClickView;

  private View unappraiseClickView;

  private View unconfirmClickView;

  private View bannerClickView;

  private View guideImageClickView;

  private View guideSkipClickView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.slide_icon, "field 'slideIcon' and method 'onViewClicked'");
    target.slideIcon = Utils.castView(view, R.id.slide_icon, "field 'slideIcon'", RoundedImageView.class);
    slideIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.slide_name, "field 'slideName' and method 'onViewClicked'");
    target.slideName = Utils.castView(view, R.id.slide_name, "field 'slideName'", TextView.class);
    slideNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.slide_wallet, "field 'slideWallet' and method 'onViewClicked'");
    target.slideWallet = Utils.castView(view, R.id.slide_wallet, "field 'slideWallet'", TextView.class);
    slideWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.slide_order, "field 'slideOrder' and method 'onViewClicked'");
    target.slideOrder = Utils.castView(view, R.id.slide_order, "field 'slideOrder'", TextView.class);
    slideOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.slide_customer_service, "field 'slideCustomerService' and method 'onViewClicked'");
    target.slideCustomerService = Utils.castView(view, R.id.slide_customer_service, "field 'slideCustomerService'", TextView.class);
    slideCustomerServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.slide_setting, "field 'slideSetting' and method 'onViewClicked'");
    target.slideSetting = Utils.castView(view, R.id.slide_setting, "field 'slideSetting'", TextView.class);
    slideSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.warning = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.month, "field 'monthView' and method 'onViewClicked'");
    target.monthView = Utils.castView(view, R.id.month, "field 'monthView'", TextView.class);
    monthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.statisticsEmploymentCount = Utils.findRequiredViewAsType(source, R.id.statistics_employment_count, "field 'statisticsEmploymentCount'", TextView.class);
    target.statisticsEmploymentTimes = Utils.findRequiredViewAsType(source, R.id.statistics_employment_times, "field 'statisticsEmploymentTimes'", TextView.class);
    target.statisticsOrderCount = Utils.findRequiredViewAsType(source, R.id.statistics_order_count, "field 'statisticsOrderCount'", TextView.class);
    target.statisticsPayCount = Utils.findRequiredViewAsType(source, R.id.statistics_pay_count, "field 'statisticsPayCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publish, "field 'publish' and method 'onViewClicked'");
    target.publish = Utils.castView(view, R.id.publish, "field 'publish'", ImageView.class);
    publishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mainSlideMenu = Utils.findRequiredViewAsType(source, R.id.main_slide_menu, "field 'mainSlideMenu'", SlideMenuLayout.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", ImageButton.class);
    target.actionbarTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_title, "field 'actionbarTitle'", TextView.class);
    target.actionbarSysTitle = Utils.findRequiredViewAsType(source, R.id.actionbar_sys_title, "field 'actionbarSysTitle'", ImageView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.unpay, "field 'unpay' and method 'onViewClicked'");
    target.unpay = Utils.castView(view, R.id.unpay, "field 'unpay'", TextView.class);
    unpayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unstart, "field 'unstart' and method 'onViewClicked'");
    target.unstart = Utils.castView(view, R.id.unstart, "field 'unstart'", TextView.class);
    unstartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.starting, "field 'starting' and method 'onViewClicked'");
    target.starting = Utils.castView(view, R.id.starting, "field 'starting'", TextView.class);
    startingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unappraise, "field 'unappraise' and method 'onViewClicked'");
    target.unappraise = Utils.castView(view, R.id.unappraise, "field 'unappraise'", TextView.class);
    unappraiseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unconfirm, "field 'unconfirm' and method 'onViewClicked'");
    target.unconfirm = Utils.castView(view, R.id.unconfirm, "field 'unconfirm'", TextView.class);
    unconfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.actionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionbar'", RelativeLayout.class);
    target.master = Utils.findRequiredViewAsType(source, R.id.master, "field 'master'", LinearLayout.class);
    target.verticalViewpager = Utils.findRequiredViewAsType(source, R.id.vertical_viewpager, "field 'verticalViewpager'", VerticalViewPager.class);
    target.msgPrompt = Utils.findRequiredViewAsType(source, R.id.msg_prompt, "field 'msgPrompt'", ImageView.class);
    target.masterRight = Utils.findRequiredViewAsType(source, R.id.master_right, "field 'masterRight'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.banner, "field 'banner' and method 'onViewClicked'");
    target.banner = Utils.castView(view, R.id.banner, "field 'banner'", RoundedImageView.class);
    bannerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_image, "field 'guideImage' and method 'onViewClicked'");
    target.guideImage = Utils.castView(view, R.id.guide_image, "field 'guideImage'", ImageView.class);
    guideImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_skip, "field 'guideSkip' and method 'onViewClicked'");
    target.guideSkip = Utils.castView(view, R.id.guide_skip, "field 'guideSkip'", Button.class);
    guideSkipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.guideMaster = Utils.findRequiredViewAsType(source, R.id.guide_master, "field 'guideMaster'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slideIcon = null;
    target.slideName = null;
    target.slideWallet = null;
    target.slideOrder = null;
    target.slideCustomerService = null;
    target.slideSetting = null;
    target.warning = null;
    target.monthView = null;
    target.statisticsEmploymentCount = null;
    target.statisticsEmploymentTimes = null;
    target.statisticsOrderCount = null;
    target.statisticsPayCount = null;
    target.publish = null;
    target.mainSlideMenu = null;
    target.btnLeft = null;
    target.actionbarTitle = null;
    target.actionbarSysTitle = null;
    target.btnRight = null;
    target.unpay = null;
    target.unstart = null;
    target.starting = null;
    target.unappraise = null;
    target.unconfirm = null;
    target.actionbar = null;
    target.master = null;
    target.verticalViewpager = null;
    target.msgPrompt = null;
    target.masterRight = null;
    target.banner = null;
    target.guideImage = null;
    target.guideSkip = null;
    target.guideMaster = null;

    slideIconClickView.setOnClickListener(null);
    slideIconClickView = null;
    slideNameClickView.setOnClickListener(null);
    slideNameClickView = null;
    slideWalletClickView.setOnClickListener(null);
    slideWalletClickView = null;
    slideOrderClickView.setOnClickListener(null);
    slideOrderClickView = null;
    slideCustomerServiceClickView.setOnClickListener(null);
    slideCustomerServiceClickView = null;
    slideSettingClickView.setOnClickListener(null);
    slideSettingClickView = null;
    monthClickView.setOnClickListener(null);
    monthClickView = null;
    publishClickView.setOnClickListener(null);
    publishClickView = null;
    unpayClickView.setOnClickListener(null);
    unpayClickView = null;
    unstartClickView.setOnClickListener(null);
    unstartClickView = null;
    startingClickView.setOnClickListener(null);
    startingClickView = null;
    unappraiseClickView.setOnClickListener(null);
    unappraiseClickView = null;
    unconfirmClickView.setOnClickListener(null);
    unconfirmClickView = null;
    bannerClickView.setOnClickListener(null);
    bannerClickView = null;
    guideImageClickView.setOnClickListener(null);
    guideImageClickView = null;
    guideSkipClickView.setOnClickListener(null);
    guideSkipClickView = null;
  }
}
