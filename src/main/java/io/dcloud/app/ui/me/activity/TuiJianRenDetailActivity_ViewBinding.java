/*
 * Connects the toolbar and the detail RecyclerView of TuiJianRenDetailActivity to its fields by
 * view id, and clears both fields again on unbind.
 */
package io.dcloud.app.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class TuiJianRenDetailActivity_ViewBinding implements Unbinder {
  private TuiJianRenDetailActivity target;

  @UiThread
  public TuiJianRenDetailActivity_ViewBinding(TuiJianRenDetailActivity target) {
    // With no view given, ids are looked up in the activity window's decor view, so the layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuiJianRenDetailActivity_ViewBinding(TuiJianRenDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.othershouyi_detail, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuiJianRenDetailActivity target = this.target;
    // Unbinding works once: the first call nulls target, so any later call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleView = null;
  }
}
