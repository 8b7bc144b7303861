/*
 * Butter Knife binding for the group QR screen. The constructor finds seven required views under
 * the root and stores each one in the activity's matching field; if an id is missing or has
 * another type, it throws an IllegalStateException naming the field. No listeners are installed
 * here, because the activity sets its own. unbind nulls the fields and may run only once.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.view.CircleImageView;

public class GroupErweimaActivity_ViewBinding implements Unbinder {
  private GroupErweimaActivity target;

  /**
   * Root is the decor view, so the activity's content view must already be set.
   */
  @UiThread
  public GroupErweimaActivity_ViewBinding(GroupErweimaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupErweimaActivity_ViewBinding(GroupErweimaActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view at iv_head must be a CircleImageView or a subclass of it, or else the cast throws.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.shareErweima = Utils.findRequiredViewAsType(source, R.id.share_erweima, "field 'shareErweima'", TextView.class);
    target.shareLinearLayout = Utils.findRequiredViewAsType(source, R.id.share_LinearLayout, "field 'shareLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then clearing target makes a repeated unbind throw instead of running again.
    GroupErweimaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvUsername = null;
    target.ivCode = null;
    target.shareErweima = null;
    target.shareLinearLayout = null;
  }
}
