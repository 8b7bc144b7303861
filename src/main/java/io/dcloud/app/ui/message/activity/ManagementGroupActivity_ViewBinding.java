/*
 * Fills ManagementGroupActivity's eight annotated view fields by looking up their ids under a root
 * view, each through Utils.findRequiredViewAsType, which fails when a view is missing or of
 * another type. unbind later sets every one of those fields back to null and drops the activity
 * reference, so a binding can be cleared only once.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.view.RoundImageView;

public class ManagementGroupActivity_ViewBinding implements Unbinder {
  private ManagementGroupActivity target;

  @UiThread
  public ManagementGroupActivity_ViewBinding(ManagementGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagementGroupActivity_ViewBinding(ManagementGroupActivity target, View source) {
    // The activity reference is kept only so unbind can reach the same fields later.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tvAdmin'", TextView.class);
    target.swAdmin = Utils.findRequiredViewAsType(source, R.id.sw_admin, "field 'swAdmin'", Switch.class);
    target.tvZgpassword = Utils.findRequiredViewAsType(source, R.id.tv_zgpassword, "field 'tvZgpassword'", TextView.class);
    target.tvJinyan = Utils.findRequiredViewAsType(source, R.id.tv_jinyan, "field 'tvJinyan'", TextView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.llGroupheadimg = Utils.findRequiredViewAsType(source, R.id.ll_groupheadimg, "field 'llGroupheadimg'", LinearLayout.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws; clearing the fields lets the activity
    // stop holding the views.
    ManagementGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvAdmin = null;
    target.swAdmin = null;
    target.tvZgpassword = null;
    target.tvJinyan = null;
    target.groupName = null;
    target.llGroupheadimg = null;
    target.imgHead = null;
  }
}
