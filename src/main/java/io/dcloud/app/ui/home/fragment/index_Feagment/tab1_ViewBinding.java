/*
 * Fills three view fields of a tab1 target from a root view by id and clears them again on unbind.
 * A second unbind throws, because the first call drops the target reference.
 */
package io.dcloud.app.ui.home.fragment.index_Feagment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;

import io.dcloud.app.R;

public class tab1_ViewBinding implements Unbinder {
    private tab1 target;

    @UiThread
    public tab1_ViewBinding(tab1 target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so the source must
        // contain all three views.
        target.mSfFirstPage = Utils.findRequiredViewAsType(source, R.id.sf_first_page, "field 'mSfFirstPage'", SwipeRefreshLayout.class);
        target.tab1Recycleview = Utils.findRequiredViewAsType(source, R.id.tab1_recycleview, "field 'tab1Recycleview'", RecyclerView.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        tab1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSfFirstPage = null;
        target.tab1Recycleview = null;
        target.fab = null;
    }
}
