/*
 * Connects BigGoodsOrder_Payment's recycler and swipe-refresh fields to views by id, and releases
 * them on unbind.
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

public class BigGoodsOrder_Payment_ViewBinding implements Unbinder {
  private BigGoodsOrder_Payment target;

  @UiThread
  public BigGoodsOrder_Payment_ViewBinding(BigGoodsOrder_Payment target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is absent from the layout or refers to a view of
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goodsorder_all_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigGoodsOrder_Payment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared, a second unbind throws rather than clearing already-null fields.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
