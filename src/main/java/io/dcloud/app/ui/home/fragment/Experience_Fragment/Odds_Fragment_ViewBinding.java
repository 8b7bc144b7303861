/*
 * Connects an Odds_Fragment to its layout: the constructor finds the tab strip and the ViewPager
 * by id in the given root view and stores them in the fragment's fields, failing if either is
 * missing or of another type. unbind clears both fields once.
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

public class Odds_Fragment_ViewBinding implements Unbinder {
  private Odds_Fragment target;

  @UiThread
  public Odds_Fragment_ViewBinding(Odds_Fragment target, View source) {
    this.target = target;

    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabs_odds, "field 'tabStrip'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_odds, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Odds_Fragment target = this.target;
    // A repeated unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabStrip = null;
    target.viewPager = null;
  }
}
