/*
 * Connects Convenience_activity's five view fields (back, post button, refresh layout, list and
 * toolbar) to views found by id, and clears them again. The one-argument constructor searches the
 * activity's window decor view, and the other searches any root it is given; each lookup fails
 * when an id is absent or the view has another type. unbind nulls every field and may run only
 * once.
 */
package io.dcloud.app.ui.home.activity.convenience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class Convenience_activity_ViewBinding implements Unbinder {
  private Convenience_activity target;

  @UiThread
  public Convenience_activity_ViewBinding(Convenience_activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Convenience_activity_ViewBinding(Convenience_activity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back1, "field 'back'", LinearLayout.class);
    target.add_guanggao = Utils.findRequiredViewAsType(source, R.id.add_guanggao, "field 'add_guanggao'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh_Info, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.convenience_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_convenience, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Convenience_activity target = this.target;
    // target is cleared before the fields, so a second call throws here instead of nulling them
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.add_guanggao = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.toolbar = null;
  }
}
