/*
 * Connects SelectBankActivity's three annotated fields to views under a root view and clears them
 * on unbind. The one-argument constructor uses the activity's decor view as the root. Each lookup
 * throws if its id is missing or holds a view of another type. After one unbind the target
 * reference is gone, so a second call fails.
 */
package io.dcloud.app.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

/**
 * Binds the list, the new-account row and the toolbar of SelectBankActivity. The field
 * recyclerView is bound from the id bankinfo_type.
 */
public class SelectBankActivity_ViewBinding implements Unbinder {
  private SelectBankActivity target;

  @UiThread
  public SelectBankActivity_ViewBinding(SelectBankActivity target) {
    // Uses the whole window's decor view as the search root for all three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBankActivity_ViewBinding(SelectBankActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bankinfo_type, "field 'recyclerView'", RecyclerView.class);
    target.newzhanghu_linear = Utils.findRequiredViewAsType(source, R.id.newzhanghu_linear, "field 'newzhanghu_linear'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBankActivity target = this.target;
    // Clearing target first means a repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.newzhanghu_linear = null;
    target.toolbar = null;
  }
}
