/*
 * Fills the seven view fields of a GroupListFragment from its root view and clears them again.
 * unbind() may be called once per binding and must mirror every assignment in the constructor.
 */
package io.dcloud.app.ui.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.rong.imkit.mention.SideBar;

public class GroupListFragment_ViewBinding implements Unbinder {
  private GroupListFragment target;

  @UiThread
  public GroupListFragment_ViewBinding(GroupListFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class makes ButterKnife throw IllegalStateException while
    // binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    // The field tv_dialog comes from id group_dialog and mNoFriends from show_no_friend. If the
    // layout ids are renamed, these ids must change, not the field names.
    target.tv_dialog = Utils.findRequiredViewAsType(source, R.id.group_dialog, "field 'tv_dialog'", TextView.class);
    target.mNoFriends = Utils.findRequiredViewAsType(source, R.id.show_no_friend, "field 'mNoFriends'", TextView.class);
    target.ll_create = Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'll_create'", LinearLayout.class);
    target.creat_group_tv = Utils.findRequiredViewAsType(source, R.id.creat_group, "field 'creat_group_tv'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListFragment target = this.target;
    // A second unbind() finds the reference already cleared and throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sidrbar = null;
    target.tv_dialog = null;
    target.mNoFriends = null;
    target.ll_create = null;
    target.creat_group_tv = null;
    target.swipeRefresh = null;
  }
}
