/*
 * Binds RedPacketRecord's five view fields by id from a root view, and clears them again on
 * unbind. Every lookup is required, so a missing id or a view of the wrong type fails at bind time
 * rather than later.
 */
package io.dcloud.app.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class RedPacketRecord_ViewBinding implements Unbinder {
    private RedPacketRecord target;

    @UiThread
    public RedPacketRecord_ViewBinding(RedPacketRecord target) {
        // With no explicit root, the activity's decor view is searched, which covers the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RedPacketRecord_ViewBinding(RedPacketRecord target, View source) {
        this.target = target;

        target.moreRedord = Utils.findRequiredViewAsType(source, R.id.more_redord, "field 'moreRedord'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.redpackedRecordRecycleView = Utils.findRequiredViewAsType(source, R.id.redpackedRecord_recycleView, "field 'redpackedRecordRecycleView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.redpackedRecord_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.market = Utils.findRequiredView(source, R.id.view_popmarket, "field 'market'");
    }

    @Override
    @CallSuper
    public void unbind() {
        RedPacketRecord target = this.target;
        // Unbinding works only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.moreRedord = null;
        target.toolbar = null;
        target.redpackedRecordRecycleView = null;
        target.swipeRefreshLayout = null;
        target.market = null;
    }
}
