/*
 * Connects FileOpenActivity's Butter Knife fields to views. The constructor looks up the back,
 * title and right views under the source view (the window's decor view by default) and assigns
 * them to the target. It also routes back-button clicks through a debouncing listener to
 * onViewClicked. unbind clears those fields and the listener, and it throws if the bindings were
 * already cleared.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class FileOpenActivity_ViewBinding implements Unbinder {
    private FileOpenActivity target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View ivBackView;

    @UiThread
    public FileOpenActivity_ViewBinding(FileOpenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FileOpenActivity_ViewBinding(final FileOpenActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FileOpenActivity target = this.target;
        // Setting target to null on the first call lets a second unbind call be detected and
        // rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvBack = null;
        target.mTvTitle = null;
        target.mTvRight = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
