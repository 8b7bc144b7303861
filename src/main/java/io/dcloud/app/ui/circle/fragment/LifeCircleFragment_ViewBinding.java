/*
 * Connects LifeCircleFragment's list and refresh-layout fields to an inflated layout by id and
 * type, and clears them again in unbind. unbind may run only once.
 */
package io.dcloud.app.ui.circle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class LifeCircleFragment_ViewBinding implements Unbinder {
    private LifeCircleFragment target;

    @UiThread
    public LifeCircleFragment_ViewBinding(LifeCircleFragment target, View source) {
        this.target = target;

        // Throws, naming the field, if the id is missing or the view is of another type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LifeCircleFragment target = this.target;
        // Calling unbind twice throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
