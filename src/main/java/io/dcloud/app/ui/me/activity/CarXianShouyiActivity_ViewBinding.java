/*
 * Binds CarXianShouyiActivity's toolbar and list fields to their views by id, and clears them
 * again in unbind. The views are looked up under the window's decor view unless a source view is
 * given.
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

public class CarXianShouyiActivity_ViewBinding implements Unbinder {
  private CarXianShouyiActivity target;

  @UiThread
  public CarXianShouyiActivity_ViewBinding(CarXianShouyiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarXianShouyiActivity_ViewBinding(CarXianShouyiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.othershouyi_detail, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarXianShouyiActivity target = this.target;
    // A second unbind call throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycleView = null;
  }
}
