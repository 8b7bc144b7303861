/*
 * Fills AdRedpacketDetailActivity's three view fields with views found by id under a root view,
 * and clears them again in unbind. Utils.findRequiredViewAsType fails when an id is missing or the
 * view has the wrong type, and its message names the field.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.utils.zoom.PhotoView;

public class AdRedpacketDetailActivity_ViewBinding implements Unbinder {
  private AdRedpacketDetailActivity target;

  @UiThread
  public AdRedpacketDetailActivity_ViewBinding(AdRedpacketDetailActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdRedpacketDetailActivity_ViewBinding(AdRedpacketDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.imgredpacket_photoview, "field 'photoView'", PhotoView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.all_linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdRedpacketDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.photoView = null;
    target.linearLayout = null;
  }
}
