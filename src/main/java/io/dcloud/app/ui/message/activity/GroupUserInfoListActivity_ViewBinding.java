/*
 * Looks up each view the activity binds with @BindView by its id, casts it to the field's type and
 * stores it in that field. The one-argument constructor searches the activity's decor view. unbind
 * nulls those same fields and the stored target, so a second unbind throws IllegalStateException.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.rong.imkit.mention.SideBar;

public class GroupUserInfoListActivity_ViewBinding implements Unbinder {
    private GroupUserInfoListActivity target;

    @UiThread
    public GroupUserInfoListActivity_ViewBinding(GroupUserInfoListActivity target) {
        // Uses the whole window's decor view as the search root for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupUserInfoListActivity_ViewBinding(GroupUserInfoListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
        target.tv_dialog = Utils.findRequiredViewAsType(source, R.id.group_dialog, "field 'tv_dialog'", TextView.class);
        target.mNoFriends = Utils.findRequiredViewAsType(source, R.id.show_no_friend, "field 'mNoFriends'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sf_friends, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GroupUserInfoListActivity target = this.target;
        // Clearing target first makes unbind single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.iv_add = null;
        target.recyclerView = null;
        target.sidrbar = null;
        target.tv_dialog = null;
        target.mNoFriends = null;
        target.swipeRefreshLayout = null;
    }
}
