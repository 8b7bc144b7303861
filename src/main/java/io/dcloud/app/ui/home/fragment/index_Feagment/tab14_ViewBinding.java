/*
 * Copies the list and swipe-refresh views of a tab14 fragment out of its inflated layout into the
 * fragment's fields, and clears them again on unbind. The constructor runs on the UI thread once
 * the layout exists.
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

public class tab14_ViewBinding implements Unbinder {
  private tab14 target;

  @UiThread
  public tab14_ViewBinding(tab14 target, View source) {
    this.target = target;

    // Throws at bind time if either id is missing from source or its view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tab_car_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_car, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tab14 target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
