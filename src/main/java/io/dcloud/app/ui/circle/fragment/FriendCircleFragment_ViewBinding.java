/*
 * Connects FriendCircleFragment's three annotated view fields to an inflated layout and
 * disconnects them again. The constructor looks each view up by id and casts it. unbind nulls the
 * same fields so the fragment keeps no views, and it may run only once.
 */
package io.dcloud.app.ui.circle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class FriendCircleFragment_ViewBinding implements Unbinder {
    private FriendCircleFragment target;

    @UiThread
    public FriendCircleFragment_ViewBinding(FriendCircleFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tv_toLogin = Utils.findRequiredViewAsType(source, R.id.tv_toLogin, "field 'tv_toLogin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendCircleFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.tv_toLogin = null;
    }
}
