/*
 * Looks up DevelopmentActivity's RecyclerView, Toolbar and SwipeRefreshLayout by id and stores
 * them in its fields, and unbind nulls them again. The one-argument constructor searches the
 * window's decor view. Each lookup throws if its id is missing or the view has another type.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class DevelopmentActivity_ViewBinding implements Unbinder {
  private DevelopmentActivity target;

  @UiThread
  public DevelopmentActivity_ViewBinding(DevelopmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevelopmentActivity_ViewBinding(DevelopmentActivity target, View source) {
    this.target = target;

    target.rvFriendMsg = Utils.findRequiredViewAsType(source, R.id.rv_friend_msg, "field 'rvFriendMsg'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sfFriendCircle = Utils.findRequiredViewAsType(source, R.id.sf_friend_circle, "field 'sfFriendCircle'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevelopmentActivity target = this.target;
    // Only one unbind is allowed; clearing target on the next line makes a repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFriendMsg = null;
    target.toolbar = null;
    target.sfFriendCircle = null;
  }
}
