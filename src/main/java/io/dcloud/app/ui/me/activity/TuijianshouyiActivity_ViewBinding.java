/*
 * Connects the toolbar, earnings RecyclerView and SwipeRefreshLayout of TuijianshouyiActivity to
 * its fields by view id, and nulls all three again on unbind.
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

public class TuijianshouyiActivity_ViewBinding implements Unbinder {
  private TuijianshouyiActivity target;

  @UiThread
  public TuijianshouyiActivity_ViewBinding(TuijianshouyiActivity target) {
    // With no view given, ids are looked up in the window's decor view, so the activity's layout
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuijianshouyiActivity_ViewBinding(TuijianshouyiActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class; the quoted
    // field name goes into that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.shouyi_recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ShouyiDetail_swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuijianshouyiActivity target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleView = null;
    target.swipeRefreshLayout = null;
  }
}
