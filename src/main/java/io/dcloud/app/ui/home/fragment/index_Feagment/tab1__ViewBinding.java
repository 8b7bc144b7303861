/*
 * Fills the five @BindView fields of tab1_ from a root view by id and nulls them again on unbind.
 * A second unbind throws, because the first call drops the target.
 */
package io.dcloud.app.ui.home.fragment.index_Feagment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;

import io.dcloud.app.R;

public class tab1__ViewBinding implements Unbinder {
    private tab1_ target;

    @UiThread
    public tab1__ViewBinding(tab1_ target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another type, so the source view
        // must hold all five, including ll_foot and nodata, which paging uses.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llFoot = Utils.findRequiredViewAsType(source, R.id.ll_foot, "field 'llFoot'", LinearLayout.class);
        target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        target.sfFirstPage = Utils.findRequiredViewAsType(source, R.id.sf_first_page, "field 'sfFirstPage'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        tab1_ target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind tab1_ must not touch these fields, since all five become null.
        target.recyclerView = null;
        target.llFoot = null;
        target.nodata = null;
        target.fab = null;
        target.sfFirstPage = null;
    }
}
