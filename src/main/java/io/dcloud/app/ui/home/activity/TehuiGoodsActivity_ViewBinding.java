/*
 * Looks up the toolbar, the XTabLayout and the ViewPager of a TehuiGoodsActivity inside a source
 * view and writes them into the activity's fields. unbind nulls those fields and drops the
 * activity.
 */
package io.dcloud.app.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import io.dcloud.app.R;

public class TehuiGoodsActivity_ViewBinding implements Unbinder {
  private TehuiGoodsActivity target;

  @UiThread
  public TehuiGoodsActivity_ViewBinding(TehuiGoodsActivity target) {
    // Searches the window's decor view, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TehuiGoodsActivity_ViewBinding(TehuiGoodsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabs_odds, "field 'tabStrip'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_odds, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TehuiGoodsActivity target = this.target;
    // target is nulled on the first unbind, so calling unbind twice throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabStrip = null;
    target.viewPager = null;
  }
}
