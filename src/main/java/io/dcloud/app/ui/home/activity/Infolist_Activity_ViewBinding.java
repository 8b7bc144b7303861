/*
 * Binds Infolist_Activity's viewPager, tabs and toolbar fields to views found by id under a source
 * view, and clears them again on unbind. Each lookup fails with an exception if the view is
 * missing or has the wrong type. The target is held until unbind, and a second unbind throws.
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

public class Infolist_Activity_ViewBinding implements Unbinder {
  private Infolist_Activity target;

  @UiThread
  public Infolist_Activity_ViewBinding(Infolist_Activity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Infolist_Activity_ViewBinding(Infolist_Activity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.infolist_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.infolist_tabs, "field 'tabs'", XTabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Infolist_Activity target = this.target;
    // Clearing target first makes any later unbind fail here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabs = null;
    target.toolbar = null;
  }
}
