/*
 * Fills the search box, toolbar, member list, letter sidebar and its popup letter view, the
 * empty-list notice and the finish button of a SetAdminActivity from a root view, and nulls them
 * all on unbind. The one-argument form binds against the activity window's decor view.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.rong.imkit.mention.SideBar;

public class SetAdminActivity_ViewBinding implements Unbinder {
  private SetAdminActivity target;

  @UiThread
  public SetAdminActivity_ViewBinding(SetAdminActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAdminActivity_ViewBinding(SetAdminActivity target, View source) {
    this.target = target;

    // Each field is looked up by id under source and cast to the named class. A missing view or a
    // wrong type throws at once, and the quoted field name appears in that error.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.iv_serch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_serch'", ImageView.class);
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
    SetAdminActivity target = this.target;
    // Because this.target is cleared first, any second unbind throws here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.iv_serch = null;
    target.toolbar = null;
    target.mNoFriends = null;
    target.mListView = null;
    target.tv_dialog = null;
    target.rightEnter = null;
    target.sidrbar = null;
  }
}
