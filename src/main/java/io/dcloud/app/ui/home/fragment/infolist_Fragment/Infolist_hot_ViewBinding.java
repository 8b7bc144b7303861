/*
 * Binds the two views of an Infolist_hot to its fields and clears them again on unbind, keeping
 * the target until then.
 */
package io.dcloud.app.ui.home.fragment.infolist_Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class Infolist_hot_ViewBinding implements Unbinder {
  private Infolist_hot target;

  @UiThread
  public Infolist_hot_ViewBinding(Infolist_hot target, View source) {
    this.target = target;

    // Both lookups use ids from the inflated source view and fail at once if a view is missing or
    // has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tab_car_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_car, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Infolist_hot target = this.target;
    // unbind works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
