/*
 * Connects a BeeInfoActivity's views to the activity's fields, and later releases them. The
 * one-argument constructor searches under the window's decor view. The two-argument constructor
 * accepts any root: it lets the base binding bind first, then looks up each id as a required view
 * of the stated type, and gives the link_bee view a debounced click handler that forwards to
 * onViewClicked. unbind reverses this. It may run only once; it nulls every field, removes the
 * listener and then calls the base unbind.
 */
package com.quavalio.b;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.quavalio.b.ui.base.BaseActivity_ViewBinding;
import com.quavalio.b.ui.widget.CustomListView;
import com.quavalio.b.ui.widget.RatingBarView;
import com.quavalio.b.ui.widget.pulltorefresh.PullToRefreshLayout;
import com.quavalio.b.ui.widget.pulltorefresh.PullableScrollView;
import com.makeramen.roundedimageview.RoundedImageView;

public class BeeInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only so unbind can reach the activity. unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private BeeInfoActivity target;

  /**
   * Kept apart from target.linkBee so that unbind can still remove the click listener after that
   * field has been nulled.
   */
  private View boundLinkBeeView;

  @UiThread
  public BeeInfoActivity_ViewBinding(BeeInfoActivity target) {
    // With the decor view as root, any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeeInfoActivity_ViewBinding(final BeeInfoActivity target, View source) {
    // The base binding runs first, so its fields are set before this class fills its own.
    super(target, source);

    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.platformAuth = Utils.findRequiredViewAsType(source, R.id.platform_auth, "field 'platformAuth'", ImageView.class);
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.identity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'identity'", TextView.class);
    target.stature = Utils.findRequiredViewAsType(source, R.id.stature, "field 'stature'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.serviceCount = Utils.findRequiredViewAsType(source, R.id.service_count, "field 'serviceCount'", TextView.class);
    // Fetched as a plain View first because this one view both fills the linkBee field and
    // receives the click listener. A missing id throws with a message that names both uses.
    view = Utils.findRequiredView(source, R.id.link_bee, "field 'linkBee' and method 'onViewClicked'");
    target.linkBee = Utils.castView(view, R.id.link_bee, "field 'linkBee'", TextView.class);
    boundLinkBeeView = view;
    // The debouncing listener collapses rapid repeated taps, so each burst calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", RoundedImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", RoundedImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", RoundedImageView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBarView.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels_view, "field 'labelsView'", LabelsView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", CustomListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", PullableScrollView.class);
    target.ptrl = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'ptrl'", PullToRefreshLayout.class);
    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", RoundedImageView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", ImageView.class);
  }

  @Override
  public void unbind() {
    BeeInfoActivity target = this.target;
    // A second call fails here because the first call sets target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.platformAuth = null;
    target.signature = null;
    target.age = null;
    target.identity = null;
    target.stature = null;
    target.weight = null;
    target.serviceCount = null;
    target.linkBee = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.ratingbar = null;
    target.labelsView = null;
    target.listview = null;
    target.scrollView = null;
    target.ptrl = null;
    target.headIcon = null;
    target.gender = null;

    // The anonymous listener captures target, so clearing it stops the view from keeping the
    // activity reachable.
    boundLinkBeeView.setOnClickListener(null);
    boundLinkBeeView = null;

    // The base class is released last, after this class's own fields and listener.
    super.unbind();
  }
}
