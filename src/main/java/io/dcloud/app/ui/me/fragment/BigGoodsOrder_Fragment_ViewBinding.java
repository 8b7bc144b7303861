/*
 * Connects BigGoodsOrder_Fragment's tab strip and view pager fields to views in its layout, and
 * clears them on unbind.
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

public class BigGoodsOrder_Fragment_ViewBinding implements Unbinder {
  private BigGoodsOrder_Fragment target;

  @UiThread
  public BigGoodsOrder_Fragment_ViewBinding(BigGoodsOrder_Fragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks this id or holds a different view type there.
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabs_biggoodsorder, "field 'tabStrip'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.biggoodsorder_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigGoodsOrder_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeated unbind throws "Bindings already cleared." rather than passing
    // silently.
    this.target = null;

    target.tabStrip = null;
    target.viewPager = null;
  }
}
