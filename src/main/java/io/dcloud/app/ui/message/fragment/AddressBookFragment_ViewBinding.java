/*
 * Fills the six view fields of an AddressBookFragment from an inflated layout and clears them
 * again on unbind.
 */
package io.dcloud.app.ui.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.rong.imkit.mention.SideBar;

public class AddressBookFragment_ViewBinding implements Unbinder {
  private AddressBookFragment target;

  @UiThread
  public AddressBookFragment_ViewBinding(AddressBookFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given id and type. The quoted field name is
    // used in the error if it does not.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.tv_dialog = Utils.findRequiredViewAsType(source, R.id.group_dialog, "field 'tv_dialog'", TextView.class);
    target.mNoFriends = Utils.findRequiredViewAsType(source, R.id.show_no_friend, "field 'mNoFriends'", TextView.class);
    target.mSfFriends = Utils.findRequiredViewAsType(source, R.id.sf_friends, "field 'mSfFriends'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookFragment target = this.target;
    // unbind works only once. A second call finds target null and throws, and the fragment's view
    // fields are left null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sidrbar = null;
    target.tv_dialog = null;
    target.mNoFriends = null;
    target.mSfFriends = null;
    target.toolbar = null;
  }
}
