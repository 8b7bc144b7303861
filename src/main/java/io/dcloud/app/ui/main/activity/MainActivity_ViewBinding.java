/*
 * Finds MainActivity's bottom bar and toolbar under a root view and clears both fields on unbind.
 * The nulled target reference guards against a second unbind.
 */
package io.dcloud.app.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.dcloud.app.view.bottombar.BottomBarLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searching the decor view requires the content view to be in place already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // bottom_nav must be a BottomBarLayout; a missing view or a view of another type throws during
    // binding.
    target.bottomBarLayout = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'bottomBarLayout'", BottomBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomBarLayout = null;
    target.toolbar = null;
  }
}
