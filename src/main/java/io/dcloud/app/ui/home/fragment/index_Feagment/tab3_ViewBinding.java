/*
 * Fills the two @BindView fields of a tab3 with views found by id in the given root view. Unbind
 * sets both fields to null and drops the target. A second unbind throws IllegalStateException.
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

public class tab3_ViewBinding implements Unbinder {
  private tab3 target;

  @UiThread
  public tab3_ViewBinding(tab3 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name in its message if the view is
    // missing or of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tab_car_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_car, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    tab3 target = this.target;
    // A cleared target means unbind already ran, so calling it twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
