/*
 * Fills the two view fields of a GoodsOrder_NoPay from its root view and releases them in unbind.
 * After the first unbind, the binding rejects any further call.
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

public class GoodsOrder_NoPay_ViewBinding implements Unbinder {
  private GoodsOrder_NoPay target;

  @UiThread
  public GoodsOrder_NoPay_ViewBinding(GoodsOrder_NoPay target, View source) {
    this.target = target;

    // Throws if source lacks this id or the view found is not a RecyclerView; the quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goodsorder_all_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrder_NoPay target = this.target;
    // A null target shows unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
