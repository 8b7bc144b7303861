/*
 * Wires UserDetailActivity's view fields and click handlers. The constructor looks up each view by
 * ID in the source view, checks its type and stores it in the activity's field. It gives eight of
 * those views a debounced listener that calls target.onViewClicked, so that method must tell the
 * views apart by ID. The eight clickable views are also kept here so unbind can detach their
 * listeners and then clear every field. unbind may run only once per binding, and both steps are
 * marked for the UI thread.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.view.CircleImageView;

public class UserDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, where null marks the bindings as cleared.
     */
    private UserDetailActivity target;

    /**
     * These references are kept so unbind can remove the listeners set on these views.
     */
    private View codeClickView;
    private View headClickView;
    private View browseClickView;
    private View addFriendClickView;
    private View chatClickView;
    private View rightClickView;
    private View backClickView;
    private View alterNameClickView;

    @UiThread
    public UserDetailActivity_ViewBinding(UserDetailActivity target) {
        // Uses the activity's decor view as the search root, so the layout must already be set. A
        // required ID that is missing fails with an error naming the field.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        View view;
        // Found first as a plain View, because the same object both fills the typed field and
        // receives the listener. castView fails with the field description if the type does not
        // match.
        view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode' and method 'onViewClicked'");
        target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
        codeClickView = view;
        // The debouncing listener drops any click that arrives before it is re-enabled after the
        // previous one, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view1, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        headClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvInterest = Utils.findRequiredViewAsType(source, R.id.rv_interest, "field 'rvInterest'", RecyclerView.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.tv_browse, "field 'tvBrowse' and method 'onViewClicked'");
        target.tvBrowse = Utils.castView(view2, R.id.tv_browse, "field 'tvBrowse'", TextView.class);
        browseClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3;
        view3 = Utils.findRequiredView(source, R.id.tv_add_friend, "field 'tvAddFriend' and method 'onViewClicked'");
        target.tvAddFriend = Utils.castView(view3, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
        addFriendClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // mView is stored as a plain View, with no cast and no listener.
        target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
        View view4;
        view4 = Utils.findRequiredView(source, R.id.tv_chat, "field 'tv_chat' and method 'onViewClicked'");
        target.tv_chat = Utils.castView(view4, R.id.tv_chat, "field 'tv_chat'", TextView.class);
        chatClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5;
        view5 = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view5, R.id.tv_right, "field 'mTvRight'", TextView.class);
        rightClickView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6;
        view6 = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view6, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backClickView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view7;
        view7 = Utils.findRequiredView(source, R.id.tv_alter_name, "field 'mTvAlterName' and method 'onViewClicked'");
        target.mTvAlterName = Utils.castView(view7, R.id.tv_alter_name, "field 'mTvAlterName'", TextView.class);
        alterNameClickView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_complain gets a field only; no listener is attached to it here.
        target.tv_complain = Utils.findRequiredViewAsType(source, R.id.tv_complain, "field 'tv_complain'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so this binding counts as cleared even if a later step throws.
        this.target = null;

        // Nulling the fields drops the activity's references to views from the discarded layout.
        target.toolbar = null;
        target.tvAge = null;
        target.tvSex = null;
        target.ivCode = null;
        target.tvArea = null;
        target.tvWork = null;
        target.ivHead = null;
        target.rvInterest = null;
        target.tvBrowse = null;
        target.tvAddFriend = null;
        target.tvName = null;
        target.mView = null;
        target.tv_chat = null;
        target.mTvRight = null;
        target.mIvBack = null;
        target.mTvAlterName = null;
        target.tv_complain = null;

        // Each anonymous listener holds target, so detaching it stops the views from referencing
        // the activity. Each reference is then nulled.
        codeClickView.setOnClickListener(null);
        codeClickView = null;
        headClickView.setOnClickListener(null);
        headClickView = null;
        browseClickView.setOnClickListener(null);
        browseClickView = null;
        addFriendClickView.setOnClickListener(null);
        addFriendClickView = null;
        chatClickView.setOnClickListener(null);
        chatClickView = null;
        rightClickView.setOnClickListener(null);
        rightClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        alterNameClickView.setOnClickListener(null);
        alterNameClickView = null;
    }
}
