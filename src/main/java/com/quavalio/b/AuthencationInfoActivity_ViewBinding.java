/*
 * ButterKnife binding that looks up the activity's form views in a root view, stores them in the
 * activity's fields and sends clicks on ten of them to the activity's single onViewClicked(View).
 * The constructor runs once per activity. unbind() reverses it: it clears the activity's fields
 * and detaches every listener, and it may run only once. Because every clickable view calls the
 * same handler, onViewClicked has to tell the views apart by their id.
 */
package com.quavalio.b;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

public class AuthencationInfoActivity_ViewBinding implements Unbinder {
  private AuthencationInfoActivity target;

  /**
   * The views that get listeners are kept here as well as in the activity's fields, so unbind()
   * can detach their listeners even after it has cleared the activity's fields.
   */
  private View businessTimeStartView;

  private View businessTimeEndView;

  private View typeView;

  private View areaView;

  private View publishView;

  private View cityView;

  private View masterPhotoView;

  private View masterPhoto2View;

  private View masterPhoto3View;

  private View masterPhoto4View;

  @UiThread
  public AuthencationInfoActivity_ViewBinding(AuthencationInfoActivity target) {
    // With no root given, lookups start from the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthencationInfoActivity_ViewBinding(final AuthencationInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view has another
    // type. The quoted text names the field and handler in that error message.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.business_time_start, "field 'businessTimeStart' and method 'onViewClicked'");
    target.businessTimeStart = Utils.castView(view, R.id.business_time_start, "field 'businessTimeStart'", TextView.class);
    businessTimeStartView = view;
    // The debouncing listener drops extra clicks that arrive before the current one has finished,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_time_end, "field 'businessTimeEnd' and method 'onViewClicked'");
    target.businessTimeEnd = Utils.castView(view, R.id.business_time_end, "field 'businessTimeEnd'", TextView.class);
    businessTimeEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onViewClicked'");
    target.type = Utils.castView(view, R.id.type, "field 'type'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area, "field 'area' and method 'onViewClicked'");
    target.area = Utils.castView(view, R.id.area, "field 'area'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address field and the four photo images are bound without listeners, so tapping them
    // does nothing through this binding.
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", RoundedImageView.class);
    target.photo2 = Utils.findRequiredViewAsType(source, R.id.photo2, "field 'photo2'", RoundedImageView.class);
    target.photo3 = Utils.findRequiredViewAsType(source, R.id.photo3, "field 'photo3'", RoundedImageView.class);
    target.photo4 = Utils.findRequiredViewAsType(source, R.id.photo4, "field 'photo4'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.publish, "field 'publish' and method 'onViewClicked'");
    target.publish = Utils.castView(view, R.id.publish, "field 'publish'", Button.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onViewClicked'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three master photo frames are bound both as fields and as click sources. Each one calls
    // the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.master_photo, "field 'masterPhoto' and method 'onViewClicked'");
    target.masterPhoto = Utils.castView(view, R.id.master_photo, "field 'masterPhoto'", FrameLayout.class);
    masterPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.master_photo2, "field 'masterPhoto2' and method 'onViewClicked'");
    target.masterPhoto2 = Utils.castView(view, R.id.master_photo2, "field 'masterPhoto2'", FrameLayout.class);
    masterPhoto2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.master_photo3, "field 'masterPhoto3' and method 'onViewClicked'");
    target.masterPhoto3 = Utils.castView(view, R.id.master_photo3, "field 'masterPhoto3'", FrameLayout.class);
    masterPhoto3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMsg'", TextView.class);
    // master_photo4 is bound only for its click. No activity field gets it, so unbind() nulls no
    // field for it and only detaches its listener.
    view = Utils.findRequiredView(source, R.id.master_photo4, "method 'onViewClicked'");
    masterPhoto4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthencationInfoActivity target = this.target;
    // A second unbind() throws instead of running again on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other step, so a failure partway through still leaves the
    // binding marked as used.
    this.target = null;

    target.name = null;
    target.businessTimeStart = null;
    target.businessTimeEnd = null;
    target.type = null;
    target.area = null;
    target.address = null;
    target.photo = null;
    target.photo2 = null;
    target.photo3 = null;
    target.photo4 = null;
    target.publish = null;
    target.city = null;
    target.masterPhoto = null;
    target.masterPhoto2 = null;
    target.masterPhoto3 = null;
    target.errorMsg = null;

    // The anonymous listeners hold a reference to the activity. Detaching them stops the views
    // from keeping a destroyed activity alive through its click handlers.
    businessTimeStartView.setOnClickListener(null);
    businessTimeStartView = null;
    businessTimeEndView.setOnClickListener(null);
    businessTimeEndView = null;
    typeView.setOnClickListener(null);
    typeView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    masterPhotoView.setOnClickListener(null);
    masterPhotoView = null;
    masterPhoto2View.setOnClickListener(null);
    masterPhoto2View = null;
    masterPhoto3View.setOnClickListener(null);
    masterPhoto3View = null;
    masterPhoto4View.setOnClickListener(null);
    masterPhoto4View = null;
  }
}
