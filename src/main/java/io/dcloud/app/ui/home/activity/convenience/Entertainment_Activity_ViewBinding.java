/*
 * Fills Entertainment_Activity's toolbar, recycler view and swipe-refresh fields with views found
 * by id, and sets them back to null on unbind. The one-argument constructor searches the
 * activity's window decor view, and the two-argument constructor searches any root view it is
 * given.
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

public class Entertainment_Activity_ViewBinding implements Unbinder {
  private Entertainment_Activity target;

  @UiThread
  public Entertainment_Activity_ViewBinding(Entertainment_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Entertainment_Activity_ViewBinding(Entertainment_Activity target, View source) {
    this.target = target;

    // Each lookup fails at once if source lacks the id or the view has another type, and the error
    // names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.education, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_edu, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Entertainment_Activity target = this.target;
    // target is cleared before the fields, so a second call to unbind throws instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
