/*
 * Looks up the tab8 fragment's RecyclerView (tab_car_recycleview) and SwipeRefreshLayout
 * (swipeRefresh_car) under the source view and stores them in its fields, then clears them through
 * Butter Knife's Unbinder. Either lookup fails if its id is missing or holds another view type.
 */
package io.dcloud.app.ui.home.fragment.index_Feagment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class tab8_ViewBinding implements Unbinder {
  private tab8 target;

  @UiThread
  public tab8_ViewBinding(tab8 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tab_car_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_car, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tab8 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw rather than run twice.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
