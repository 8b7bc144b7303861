/*
 * Binds the fragment's recyclerView and swipeRefreshLayout fields to their views in an inflated
 * layout, and clears them again. The constructor looks each view up by id and casts it. unbind
 * nulls both fields and the target reference.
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

public class BigOdds_Fragment_Finance_ViewBinding implements Unbinder {
  private BigOdds_Fragment_Finance target;

  @UiThread
  public BigOdds_Fragment_Finance_ViewBinding(BigOdds_Fragment_Finance target, View source) {
    this.target = target;

    // Fails if source has no view with this id or the view is not of the requested type, using the
    // quoted name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tuangou_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.tuangou_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigOdds_Fragment_Finance target = this.target;
    // Since target is nulled on the first call, calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
