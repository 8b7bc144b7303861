/*
 * Binds RankFragment's two rank RecyclerViews and its two income TextViews by id in the
 * constructor. Each view must exist and have the expected type. unbind nulls all four fields after
 * clearing its fragment reference, so a second call throws IllegalStateException.
 */
package io.dcloud.app.ui.circle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class RankFragment_ViewBinding implements Unbinder {
    private RankFragment fragment;

    @UiThread
    public RankFragment_ViewBinding(RankFragment fragment, View rootView) {
        this.fragment = fragment;
        fragment.all_recyclerView = Utils.findRequiredViewAsType(rootView, R.id.rank_all_recyclerView1, "field 'all_recyclerView'", RecyclerView.class);
        fragment.week_recyclerView = Utils.findRequiredViewAsType(rootView, R.id.rank_week_recyclerView1, "field 'week_recyclerView'", RecyclerView.class);
        fragment.tv_all = Utils.findRequiredViewAsType(rootView, R.id.my_allshouyi_fragment, "field 'tv_all'", TextView.class);
        fragment.tv_week = Utils.findRequiredViewAsType(rootView, R.id.my_weekshouyi_fragment, "field 'tv_week'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RankFragment fragment = this.fragment;
        // A null reference means the bindings were already cleared by an earlier unbind.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.all_recyclerView = null;
        fragment.week_recyclerView = null;
        fragment.tv_all = null;
        fragment.tv_week = null;
    }
}
