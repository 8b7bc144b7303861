/*
 * Connects SetAdminxqActivity's annotated view fields to views in its layout and disconnects them
 * again. The one-argument constructor searches the activity's decor view; each lookup throws an
 * exception naming the field if the id is missing or the view has the wrong type. unbind nulls
 * every field and may run only once.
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

public class SetAdminxqActivity_ViewBinding implements Unbinder {
    private SetAdminxqActivity target;

    @UiThread
    public SetAdminxqActivity_ViewBinding(SetAdminxqActivity target) {
        // Searches the whole window, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetAdminxqActivity_ViewBinding(SetAdminxqActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rightEnter = Utils.findRequiredViewAsType(source, R.id.idea_send, "field 'rightEnter'", TextView.class);
        target.tv_adminnum = Utils.findRequiredViewAsType(source, R.id.tv_adminnum, "field 'tv_adminnum'", TextView.class);
        target.tv_addadmin = Utils.findRequiredViewAsType(source, R.id.tv_addadmin, "field 'tv_addadmin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetAdminxqActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later call reach the exception above.
        this.target = null;

        target.mRecyclerView = null;
        target.toolbar = null;
        target.rightEnter = null;
        target.tv_adminnum = null;
        target.tv_addadmin = null;
    }
}
