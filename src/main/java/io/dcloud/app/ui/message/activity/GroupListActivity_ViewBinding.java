/*
 * Binds the five annotated view fields of GroupListActivity to views found by id, and nulls them
 * on unbind. These are the toolbar, the list, the side bar, the letter popup and the empty-state
 * text. The one-argument constructor searches the window's decor view, while the two-argument form
 * accepts any root. A missing id or wrong view type throws at lookup, with the field named in the
 * message.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.rong.imkit.mention.SideBar;

public class GroupListActivity_ViewBinding implements Unbinder {
  private GroupListActivity target;

  @UiThread
  public GroupListActivity_ViewBinding(GroupListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupListActivity_ViewBinding(GroupListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.tv_dialog = Utils.findRequiredViewAsType(source, R.id.group_dialog, "field 'tv_dialog'", TextView.class);
    target.mNoFriends = Utils.findRequiredViewAsType(source, R.id.show_no_friend, "field 'mNoFriends'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListActivity target = this.target;
    // Guards against a double unbind; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, so they can be collected
    // once the screen is gone.
    target.toolbar = null;
    target.recyclerView = null;
    target.sidrbar = null;
    target.tv_dialog = null;
    target.mNoFriends = null;
  }
}
