/*
 * Binds the list fragment's RecyclerView and SwipeRefreshLayout fields to views found by id in the
 * inflated layout, and clears them on unbind. The constructor needs the layout already inflated.
 * findRequiredViewAsType throws if a view is missing or has another type.
 */
package io.dcloud.app.ui.home.fragment.Experience_Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class BigOdds_Fragment_Life_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set to null on unbind and is also used to detect a repeated unbind.
   */
  private BigOdds_Fragment_Life target;

  @UiThread
  public BigOdds_Fragment_Life_ViewBinding(BigOdds_Fragment_Life target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tuangou_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.tuangou_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigOdds_Fragment_Life target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view hierarchy.
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
