/*
 * Looks up ChildGroupActivity's toolbar, list and refresh layout by id, stores them in its fields,
 * and nulls them again on unbind.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class ChildGroupActivity_ViewBinding implements Unbinder {
  private ChildGroupActivity target;

  @UiThread
  public ChildGroupActivity_ViewBinding(ChildGroupActivity target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildGroupActivity_ViewBinding(ChildGroupActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent, and the quoted field name is used
    // in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.childRecycleview = Utils.findRequiredViewAsType(source, R.id.child_recycleview, "field 'childRecycleview'", RecyclerView.class);
    target.swipeRefreshGroup = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_group, "field 'swipeRefreshGroup'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildGroupActivity target = this.target;
    // Clearing target first makes unbind a one-time call; a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.childRecycleview = null;
    target.swipeRefreshGroup = null;
  }
}
