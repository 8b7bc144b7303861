/*
 * Finds the goods order screen's toolbar, tab strip and ViewPager in a root view and writes them
 * into the activity's fields, then sets them to null again in unbind. Every lookup is required and
 * typed, so a missing id or a view of another class makes construction fail. unbind works once per
 * instance.
 */
package io.dcloud.app.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.view.PagerSlidingTabStrip;

public class OrderGoodsAvtivity_ViewBinding implements Unbinder {
  private OrderGoodsAvtivity target;

  @UiThread
  public OrderGoodsAvtivity_ViewBinding(OrderGoodsAvtivity target) {
    // The decor view is the search root, so the three ids must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderGoodsAvtivity_ViewBinding(OrderGoodsAvtivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field is named tabStrip but its id is tabs_goodsorder; the description string carries
    // the field name for the error message.
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabs_goodsorder, "field 'tabStrip'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.goodsorder_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsAvtivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the views so the activity no longer references them.
    target.toolbar = null;
    target.tabStrip = null;
    target.viewPager = null;
  }
}
