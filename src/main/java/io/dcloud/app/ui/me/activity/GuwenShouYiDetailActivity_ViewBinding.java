/*
 * Binds the toolbar, list and refresh layout of GuwenShouYiDetailActivity into its fields by view
 * id, and sets them back to null on unbind.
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

public class GuwenShouYiDetailActivity_ViewBinding implements Unbinder {
  private GuwenShouYiDetailActivity target;

  @UiThread
  public GuwenShouYiDetailActivity_ViewBinding(GuwenShouYiDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuwenShouYiDetailActivity_ViewBinding(GuwenShouYiDetailActivity target, View source) {
    this.target = target;

    // The helper throws if the id is missing or the view has another type, and the field
    // description goes into the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.shouyi_recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ShouyiDetail_swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuwenShouYiDetailActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleView = null;
    target.swipeRefreshLayout = null;
  }
}
