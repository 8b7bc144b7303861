/*
 * Assigns Odds_Fragment_Electoralics's RecyclerView and SwipeRefreshLayout fields from views found
 * by id, and clears them in unbind.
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

public class Odds_Fragment_Electoralics_ViewBinding implements Unbinder {
  private Odds_Fragment_Electoralics target;

  @UiThread
  public Odds_Fragment_Electoralics_ViewBinding(Odds_Fragment_Electoralics target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or holds a view of a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tuangou_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.tuangou_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Odds_Fragment_Electoralics target = this.target;
    // target is nulled just below, so a repeated unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the fragment keeps no views after unbinding.
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
