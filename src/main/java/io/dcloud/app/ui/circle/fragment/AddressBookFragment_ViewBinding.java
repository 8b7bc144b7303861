/*
 * Binds AddressBookFragment's five view fields to views found by id in the inflated layout and
 * clears them again on unbind. Each lookup requires the view to exist with the expected type, and
 * the field description string labels that lookup.
 */
package io.dcloud.app.ui.circle.fragment;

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

public class AddressBookFragment_ViewBinding implements Unbinder {
  private AddressBookFragment target;

  @UiThread
  public AddressBookFragment_ViewBinding(AddressBookFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    target.tv_dialog = Utils.findRequiredViewAsType(source, R.id.group_dialog, "field 'tv_dialog'", TextView.class);
    target.mNoFriends = Utils.findRequiredViewAsType(source, R.id.show_no_friend, "field 'mNoFriends'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookFragment target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.sidrbar = null;
    target.tv_dialog = null;
    target.mNoFriends = null;
    target.toolbar = null;
  }
}
