/*
 * Finds the six views of the first reset page by id, checks each has the expected type, and stores
 * it in the matching package-visible field of ForgetPasswordFragment1. findRequiredViewAsType
 * throws an exception naming the field when a view is missing, so layout and fields must stay in
 * step. No listeners are attached here; the fragment sets them itself in initView, and unbind
 * clears every field once only.
 */
package io.dcloud.app.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class ForgetPasswordFragment1_ViewBinding implements Unbinder {
    private ForgetPasswordFragment1 target;

    @UiThread
    public ForgetPasswordFragment1_ViewBinding(ForgetPasswordFragment1 target, View source) {
        this.target = target;

        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_security = Utils.findRequiredViewAsType(source, R.id.et_security, "field 'et_security'", EditText.class);
        target.tv_getSecurity = Utils.findRequiredViewAsType(source, R.id.tv_getSecurity, "field 'tv_getSecurity'", TextView.class);
        target.tv_in = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tv_in'", TextView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordFragment1 target = this.target;
        // A second call finds target already null and throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone = null;
        target.et_security = null;
        target.tv_getSecurity = null;
        target.tv_in = null;
        target.mEtCode = null;
        target.mIvCode = null;
    }
}
