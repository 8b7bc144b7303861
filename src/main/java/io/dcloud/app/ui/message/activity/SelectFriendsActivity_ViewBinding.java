/*
 * Looks up the six views a SelectFriendsActivity needs by resource id, stores them in its fields,
 * and clears those fields again on unbind. Each lookup goes through Utils.findRequiredViewAsType,
 * which fails when the id is absent or the view has another class. The quoted field name appears
 * in that failure message.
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

public class SelectFriendsActivity_ViewBinding implements Unbinder {
  private SelectFriendsActivity target;

  @UiThread
  public SelectFriendsActivity_ViewBinding(SelectFriendsActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectFriendsActivity_ViewBinding(SelectFriendsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mNoFriends = Utils.findRequiredViewAsType(source, R.id.dis_show_no_friend, "field 'mNoFriends'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.dis_friendlistview, "field 'mListView'", RecyclerView.class);
    target.tv_dialog = Utils.findRequiredViewAsType(source, R.id.dis_dialog, "field 'tv_dialog'", TextView.class);
    target.rightEnter = Utils.findRequiredViewAsType(source, R.id.idea_send, "field 'rightEnter'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.dis_sidrbar, "field 'sidrbar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFriendsActivity target = this.target;
    // unbind works once: the first call nulls target, so any later call throws here instead of
    // writing to a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mNoFriends = null;
    target.mListView = null;
    target.tv_dialog = null;
    target.rightEnter = null;
    target.sidrbar = null;
  }
}
