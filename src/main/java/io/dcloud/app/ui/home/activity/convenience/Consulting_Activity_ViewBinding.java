/*
 * Connects Consulting_Activity's toolbar, list and refresh-layout fields to views found by id, and
 * clears them again. The one-argument constructor searches the activity's window decor view, and
 * the other searches any root it is given; each lookup fails if the id is missing or the view has
 * another type. unbind nulls the fields and may run only once.
 */
package io.dcloud.app.ui.home.activity.convenience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class Consulting_Activity_ViewBinding implements Unbinder {
  private Consulting_Activity target;

  @UiThread
  public Consulting_Activity_ViewBinding(Consulting_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Consulting_Activity_ViewBinding(Consulting_Activity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.education, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_edu, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Consulting_Activity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
