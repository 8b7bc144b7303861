/*
 * Fills the recyclerView and swipeRefreshLayout fields of a GoodsOrder_All from its root view and
 * clears them in unbind, which throws if it is called a second time.
 */
package io.dcloud.app.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class GoodsOrder_All_ViewBinding implements Unbinder {
  private GoodsOrder_All target;

  @UiThread
  public GoodsOrder_All_ViewBinding(GoodsOrder_All target, View source) {
    this.target = target;

    // Throws if source has no view with this id or that view is not a RecyclerView; the quoted
    // description identifies the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goodsorder_all_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrder_All target = this.target;
    // The target is cleared before the fields, so every later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
