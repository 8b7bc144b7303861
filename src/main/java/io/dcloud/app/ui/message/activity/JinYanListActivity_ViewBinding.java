/*
 * Binds JinYanListActivity's three @BindView fields to views found by id under a root view, which
 * defaults to the window's decor view. findRequiredViewAsType throws if a view is missing or has
 * the wrong type. unbind nulls the same fields and may run only once.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.dcloud.app.R;

public class JinYanListActivity_ViewBinding implements Unbinder {
  private JinYanListActivity target;

  @UiThread
  public JinYanListActivity_ViewBinding(JinYanListActivity target) {
    // The single-argument form searches the whole window, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JinYanListActivity_ViewBinding(JinYanListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rightEnter = Utils.findRequiredViewAsType(source, R.id.idea_send, "field 'rightEnter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JinYanListActivity target = this.target;
    // A second unbind throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.toolbar = null;
    target.rightEnter = null;
  }
}
