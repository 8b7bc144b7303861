/*
 * Binds the toolbar and RecyclerView fields of ChouJiangMaActivity by id from a root view and
 * nulls them in unbind. The one-argument constructor uses the window's decor view as that root. A
 * missing or wrongly typed view makes the lookup throw and name the field.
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

public class ChouJiangMaActivity_ViewBinding implements Unbinder {
  private ChouJiangMaActivity target;

  @UiThread
  public ChouJiangMaActivity_ViewBinding(ChouJiangMaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChouJiangMaActivity_ViewBinding(ChouJiangMaActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.othershouyi_detail, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChouJiangMaActivity target = this.target;
    // The first unbind clears target right after this check, so any later call throws instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleView = null;
  }
}
