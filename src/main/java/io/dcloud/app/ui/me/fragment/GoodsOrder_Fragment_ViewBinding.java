/*
 * Binds a GoodsOrder_Fragment to its layout by finding the tab strip and the view pager under the
 * root view and assigning them to the fragment's fields. unbind nulls both fields and can succeed
 * only once.
 */
package io.dcloud.app.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.view.PagerSlidingTabStrip;

public class GoodsOrder_Fragment_ViewBinding implements Unbinder {
  private GoodsOrder_Fragment target;

  @UiThread
  public GoodsOrder_Fragment_ViewBinding(GoodsOrder_Fragment target, View source) {
    this.target = target;

    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabs_goodsorder, "field 'tabStrip'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.goodsorder_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrder_Fragment target = this.target;
    // Because target is nulled before the fields, any later unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabStrip = null;
    target.viewPager = null;
  }
}
