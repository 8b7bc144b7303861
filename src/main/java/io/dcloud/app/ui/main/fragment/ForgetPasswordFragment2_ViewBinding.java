/*
 * Finds the two password fields and the submit and back buttons of the second reset page by id and
 * stores them in ForgetPasswordFragment2's fields, throwing if a view is missing or of the wrong
 * type. unbind nulls all four fields and throws if called a second time. Listeners are attached by
 * the fragment, not here.
 */
package io.dcloud.app.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class ForgetPasswordFragment2_ViewBinding implements Unbinder {
    private ForgetPasswordFragment2 target;

    @UiThread
    public ForgetPasswordFragment2_ViewBinding(ForgetPasswordFragment2 target, View source) {
        this.target = target;

        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        target.et_rePassword = Utils.findRequiredViewAsType(source, R.id.et_rePassword, "field 'et_rePassword'", EditText.class);
        target.tv_in = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tv_in'", TextView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordFragment2 target = this.target;
        // A repeated unbind finds target null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_password = null;
        target.et_rePassword = null;
        target.tv_in = null;
        target.tv_back = null;
    }
}
