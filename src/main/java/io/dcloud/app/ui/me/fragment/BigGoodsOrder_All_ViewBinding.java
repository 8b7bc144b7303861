/*
 * Connects BigGoodsOrder_All's two @BindView fields to views in its inflated layout, and sets them
 * back to null on unbind.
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

public class BigGoodsOrder_All_ViewBinding implements Unbinder {
  private BigGoodsOrder_All target;

  @UiThread
  public BigGoodsOrder_All_ViewBinding(BigGoodsOrder_All target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type. A layout change therefore fails here rather than as a later null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goodsorder_all_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigGoodsOrder_All target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
