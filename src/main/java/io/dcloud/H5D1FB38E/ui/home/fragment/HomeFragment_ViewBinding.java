/*
 * Connects HomeFragment's five view fields to views under a root and clears them again. Each
 * lookup uses Utils.findRequiredViewAsType, which throws if an id is absent or has another type.
 * The relativeLayout field is bound to the tab_more id. unbind nulls the fields and the target, so
 * a second call throws IllegalStateException.
 */
package io.dcloud.H5D1FB38E.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;

import io.dcloud.app.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there relies on it.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", XTabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", LinearLayout.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.tab_more, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Held locally so the fields can be cleared after the reference is dropped.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabs = null;
    target.toolbar = null;
    target.search = null;
    target.relativeLayout = null;
  }
}
