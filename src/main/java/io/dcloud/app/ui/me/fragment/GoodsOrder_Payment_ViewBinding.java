/*
 * Assigns the list and refresh views of a GoodsOrder_Payment from its root view and nulls them
 * again in unbind. The binding can be unbound only a single time.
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

public class GoodsOrder_Payment_ViewBinding implements Unbinder {
  private GoodsOrder_Payment target;

  @UiThread
  public GoodsOrder_Payment_ViewBinding(GoodsOrder_Payment target, View source) {
    this.target = target;

    // Throws if no view with this id is under source or that view is not a RecyclerView; the
    // quoted description names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goodsorder_all_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrder_Payment target = this.target;
    // The target is cleared before the fields, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
