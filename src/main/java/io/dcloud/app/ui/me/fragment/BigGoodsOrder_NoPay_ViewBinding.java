/*
 * Connects BigGoodsOrder_NoPay's list and refresh-layout fields to views in its layout, and nulls
 * them again on unbind.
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

public class BigGoodsOrder_NoPay_ViewBinding implements Unbinder {
  private BigGoodsOrder_NoPay target;

  @UiThread
  public BigGoodsOrder_NoPay_ViewBinding(BigGoodsOrder_NoPay target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing from the layout or the view there is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goodsorder_all_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigGoodsOrder_NoPay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first turns any second unbind into an IllegalStateException.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
