/*
 * Binds Odds_Fragment_All's RecyclerView and SwipeRefreshLayout fields to views found by id in its
 * inflated layout, and clears them on unbind. The constructor needs the layout inflated first.
 * findRequiredViewAsType throws if a view is absent or has another type.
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

public class Odds_Fragment_All_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set to null on unbind and is also used to detect a repeated unbind.
   */
  private Odds_Fragment_All target;

  @UiThread
  public Odds_Fragment_All_ViewBinding(Odds_Fragment_All target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tuangou_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.tuangou_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Odds_Fragment_All target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be collected while the fragment lives
    // on.
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
