/*
 * Binds TranspondListFragment's single RecyclerView by id in the constructor, failing if the view
 * is missing or of another type. unbind nulls the field and throws IllegalStateException if it is
 * called a second time.
 */
package io.dcloud.app.ui.circle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class TranspondListFragment_ViewBinding implements Unbinder {
    private TranspondListFragment fragment;

    @UiThread
    public TranspondListFragment_ViewBinding(TranspondListFragment fragment, View rootView) {
        this.fragment = fragment;
        fragment.recyclerView = Utils.findRequiredViewAsType(rootView, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TranspondListFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.recyclerView = null;
    }
}
