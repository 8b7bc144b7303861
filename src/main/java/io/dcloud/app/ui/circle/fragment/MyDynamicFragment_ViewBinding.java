/*
 * Binds MyDynamicFragment's list, refresh layout and login prompt fields from its root view by id.
 * Each lookup requires the view to exist with the expected type. unbind nulls all three fields. It
 * clears its own fragment reference first, so a second call throws IllegalStateException instead
 * of clearing again.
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

public class MyDynamicFragment_ViewBinding implements Unbinder {
    private MyDynamicFragment fragment;

    @UiThread
    public MyDynamicFragment_ViewBinding(MyDynamicFragment fragment, View rootView) {
        this.fragment = fragment;
        fragment.recyclerView = Utils.findRequiredViewAsType(rootView, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(rootView, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        fragment.tv_toLogin = Utils.findRequiredViewAsType(rootView, R.id.tv_toLogin, "field 'tv_toLogin'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyDynamicFragment fragment = this.fragment;
        // A null reference means unbind already ran once.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.recyclerView = null;
        fragment.swipeRefreshLayout = null;
        fragment.tv_toLogin = null;
    }
}
