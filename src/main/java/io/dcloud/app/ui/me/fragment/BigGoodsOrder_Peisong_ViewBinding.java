/*
 * Connects a BigGoodsOrder_Peisong to its layout: the constructor finds two views under the root
 * view and stores them in the target's fields, and unbind nulls them again. Each binding can be
 * unbound only once.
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

public class BigGoodsOrder_Peisong_ViewBinding implements Unbinder {
  private BigGoodsOrder_Peisong target;

  @UiThread
  public BigGoodsOrder_Peisong_ViewBinding(BigGoodsOrder_Peisong target, View source) {
    this.target = target;

    // Fails if source has no view with this id or that view is not a RecyclerView; the quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.goodsorder_all_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigGoodsOrder_Peisong target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
