/*
 * Finds Pet_Activity's toolbar, list and swipe layout by view id and writes them straight into the
 * activity's package-visible fields. By default it searches the activity window's decor view. Each
 * lookup throws if the id is missing or the view has a different type. unbind clears the three
 * fields and the stored activity, so a second call finds target null and throws.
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

public class Pet_Activity_ViewBinding implements Unbinder {
  private Pet_Activity target;

  @UiThread
  public Pet_Activity_ViewBinding(Pet_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Pet_Activity_ViewBinding(Pet_Activity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.education, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_edu, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Pet_Activity target = this.target;
    // The null target marks bindings that were already cleared, so repeated unbinds fail loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
