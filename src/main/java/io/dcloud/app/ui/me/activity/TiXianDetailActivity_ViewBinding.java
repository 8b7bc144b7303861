/*
 * Assigns the activity's toolbar, list and swipe-layout fields from the layout and nulls them on
 * unbind. The one-argument constructor uses the window's decor view as the search root.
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

public class TiXianDetailActivity_ViewBinding implements Unbinder {
  private TiXianDetailActivity target;

  @UiThread
  public TiXianDetailActivity_ViewBinding(TiXianDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianDetailActivity_ViewBinding(TiXianDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is not found or the view has another type. The quoted field name goes into
    // the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.shouyi_recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ShouyiDetail_swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianDetailActivity target = this.target;
    // The reference is nulled first, so any later call fails here rather than clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleView = null;
    target.swipeRefreshLayout = null;
  }
}
