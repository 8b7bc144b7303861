/*
 * Connects SubConversationListActivtiy's view fields and its back-click handler to the layout, and
 * undoes both. The back view is found once, cast to LinearLayout, given a click listener that
 * calls onViewClicked, and kept in a field so unbind can remove that listener later. unbind may
 * run only once and throws on a repeat.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class SubConversationListActivtiy_ViewBinding implements Unbinder {
    private SubConversationListActivtiy target;

    /**
     * Holds the back view so unbind can clear its click listener after the activity's fields are
     * nulled.
     */
    private View view2131755528;

    @UiThread
    public SubConversationListActivtiy_ViewBinding(SubConversationListActivtiy target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubConversationListActivtiy_ViewBinding(final SubConversationListActivtiy target, View source) {
        this.target = target;

        View view;
        // The error message names both the field and the method, because this one view serves
        // both.
        view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", LinearLayout.class);
        view2131755528 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap gives a
        // single back press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mToolbarConvenience = Utils.findRequiredViewAsType(source, R.id.toolbar_convenience, "field 'mToolbarConvenience'", Toolbar.class);
        target.mRongContent = Utils.findRequiredViewAsType(source, R.id.rong_content, "field 'mRongContent'", FrameLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubConversationListActivtiy target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mToolbarConvenience = null;
        target.mRongContent = null;
        target.mTvTitle = null;

        // Detaching the listener stops it from calling into the now-unbound activity.
        view2131755528.setOnClickListener(null);
        view2131755528 = null;
    }
}
