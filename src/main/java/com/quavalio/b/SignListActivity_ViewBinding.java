/*
 * Butter Knife binding for SignListActivity: the constructor finds ten views by id inside a source
 * view and assigns them to the activity's fields, and unbind clears those fields again. One
 * binding serves one bind and one unbind; a second unbind throws.
 */
package com.quavalio.b;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavalio.b.ui.widget.HorizontalListView;

public class SignListActivity_ViewBinding implements Unbinder {
  private SignListActivity target;

  @UiThread
  public SignListActivity_ViewBinding(SignListActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignListActivity_ViewBinding(SignListActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error if the id is missing from source or the view has
    // another type; the quoted field name is only used in that error text.
    target.currentDate = Utils.findRequiredViewAsType(source, R.id.current_date, "field 'currentDate'", TextView.class);
    target.serviceDate = Utils.findRequiredViewAsType(source, R.id.service_date, "field 'serviceDate'", TextView.class);
    target.signinTime = Utils.findRequiredViewAsType(source, R.id.signin_time, "field 'signinTime'", TextView.class);
    target.signoutTime = Utils.findRequiredViewAsType(source, R.id.signout_time, "field 'signoutTime'", TextView.class);
    target.horizontalListview = Utils.findRequiredViewAsType(source, R.id.horizontal_listview, "field 'horizontalListview'", HorizontalListView.class);
    target.signinTimeReal = Utils.findRequiredViewAsType(source, R.id.signin_time_real, "field 'signinTimeReal'", TextView.class);
    target.signoutTimeReal = Utils.findRequiredViewAsType(source, R.id.signout_time_real, "field 'signoutTimeReal'", TextView.class);
    target.lateTime = Utils.findRequiredViewAsType(source, R.id.late_time, "field 'lateTime'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignListActivity target = this.target;
    // Guard against a second unbind, which would otherwise clear the fields of an activity that
    // may be bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the guard above.
    this.target = null;

    // Drops the activity's references to its views, so a view is no longer reached through this
    // activity after unbind.
    target.currentDate = null;
    target.serviceDate = null;
    target.signinTime = null;
    target.signoutTime = null;
    target.horizontalListview = null;
    target.signinTimeReal = null;
    target.signoutTimeReal = null;
    target.lateTime = null;
    target.nickname = null;
    target.ivAvatar = null;
  }
}
