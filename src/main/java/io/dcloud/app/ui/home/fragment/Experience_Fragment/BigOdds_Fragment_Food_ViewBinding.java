/*
 * Connects a BigOdds_Fragment_Food to its two views. The constructor finds them by id in source
 * and stores them in the fragment's fields, and unbind sets those fields back to null. Each
 * binding can be cleared only once.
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

public class BigOdds_Fragment_Food_ViewBinding implements Unbinder {
  private BigOdds_Fragment_Food target;

  @UiThread
  public BigOdds_Fragment_Food_ViewBinding(BigOdds_Fragment_Food target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has another type. The quoted text names
    // the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tuangou_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.tuangou_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigOdds_Fragment_Food target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
