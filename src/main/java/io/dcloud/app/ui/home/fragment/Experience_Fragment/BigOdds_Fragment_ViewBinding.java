/*
 * Binds BigOdds_Fragment's tab strip and ViewPager fields to views found by id in its inflated
 * layout, and clears them on unbind. A missing view or one of the wrong type makes
 * findRequiredViewAsType throw.
 */
package io.dcloud.app.ui.home.fragment.Experience_Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import io.dcloud.app.R;

public class BigOdds_Fragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set to null on unbind so that a repeated unbind can be detected.
   */
  private BigOdds_Fragment target;

  @UiThread
  public BigOdds_Fragment_ViewBinding(BigOdds_Fragment target, View source) {
    this.target = target;

    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabs_bigodds, "field 'tabStrip'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_bigodds_exp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigOdds_Fragment target = this.target;
    // A second unbind finds target null and throws, so unbinding happens once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling both fields releases the fragment's hold on the old tab strip and pager views.
    target.tabStrip = null;
    target.viewPager = null;
  }
}
