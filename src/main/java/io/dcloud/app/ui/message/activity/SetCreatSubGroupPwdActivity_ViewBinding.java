/*
 * Connects SetCreatSubGroupPwdActivity's four annotated view fields to its layout and clears them
 * again. Each lookup throws an exception naming the field if the id is absent or the view has
 * another type; the password field must be a LetterSpacingTextView. unbind nulls every field and
 * throws if called a second time.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.view.LetterSpacingTextView;

public class SetCreatSubGroupPwdActivity_ViewBinding implements Unbinder {
    private SetCreatSubGroupPwdActivity target;

    @UiThread
    public SetCreatSubGroupPwdActivity_ViewBinding(SetCreatSubGroupPwdActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetCreatSubGroupPwdActivity_ViewBinding(SetCreatSubGroupPwdActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_pwdshow = Utils.findRequiredViewAsType(source, R.id.setSubGroup_Pwd, "field 'tv_pwdshow'", LetterSpacingTextView.class);
        target.tv_updatePwd = Utils.findRequiredViewAsType(source, R.id.setSubGroup_updatePwd, "field 'tv_updatePwd'", TextView.class);
        target.tv_ok = Utils.findRequiredViewAsType(source, R.id.setSubGroup_ok, "field 'tv_ok'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetCreatSubGroupPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeat call hits the exception above.
        this.target = null;

        target.toolbar = null;
        target.tv_pwdshow = null;
        target.tv_updatePwd = null;
        target.tv_ok = null;
    }
}
