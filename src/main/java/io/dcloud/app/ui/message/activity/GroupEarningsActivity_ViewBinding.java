/*
 * Butter Knife binding for the earnings screen. The constructor finds four required views under
 * the root and stores them in the activity's fields, throwing if an id is absent or has another
 * type. unbind clears them once.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class GroupEarningsActivity_ViewBinding implements Unbinder {
  private GroupEarningsActivity target;

  /**
   * Uses the decor view as root, so the activity's content view must already be set.
   */
  @UiThread
  public GroupEarningsActivity_ViewBinding(GroupEarningsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupEarningsActivity_ViewBinding(GroupEarningsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.groupAllshouyi = Utils.findRequiredViewAsType(source, R.id.group_allshouyi, "field 'groupAllshouyi'", TextView.class);
    target.groupEarsingRecycle = Utils.findRequiredViewAsType(source, R.id.group_earsing_recycle, "field 'groupEarsingRecycle'", RecyclerView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.tv_not_groupears, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupEarningsActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.groupAllshouyi = null;
    target.groupEarsingRecycle = null;
    target.imageView = null;
  }
}
