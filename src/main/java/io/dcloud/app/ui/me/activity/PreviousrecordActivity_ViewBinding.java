/*
 * Binds PreviousrecordActivity's three annotated view fields by id, and clears them again. The
 * one-argument constructor searches the activity window's decor view. Each lookup throws an
 * exception naming the field if the view is missing or has the wrong type. unbind may run once: it
 * drops its reference to the target, then nulls the three fields.
 */
package io.dcloud.app.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class PreviousrecordActivity_ViewBinding implements Unbinder {
  private PreviousrecordActivity target;

  @UiThread
  public PreviousrecordActivity_ViewBinding(PreviousrecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviousrecordActivity_ViewBinding(PreviousrecordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.previousrecord_swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.priviousrecord_recycleview, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviousrecordActivity target = this.target;
    // A second unbind throws, because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.recycleView = null;
  }
}
