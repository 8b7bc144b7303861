/*
 * Binds the five views of ForgetPayPwdActivity's layout to its fields by resource id and clears
 * them again on unbind. The activity's listeners and countdown all work through these fields.
 */
package io.dcloud.app.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class ForgetPayPwdActivity_ViewBinding implements Unbinder {
  private ForgetPayPwdActivity target;

  @UiThread
  public ForgetPayPwdActivity_ViewBinding(ForgetPayPwdActivity target) {
    // Looks the views up in the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPayPwdActivity_ViewBinding(ForgetPayPwdActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name labels that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.forgetpaypad_phone = Utils.findRequiredViewAsType(source, R.id.forgetpaypad_phone, "field 'forgetpaypad_phone'", TextView.class);
    target.forgetpaypad_yzm = Utils.findRequiredViewAsType(source, R.id.forgetpaypad_yzm, "field 'forgetpaypad_yzm'", EditText.class);
    target.forgetpaypad_getyzm = Utils.findRequiredViewAsType(source, R.id.forgetpaypad_getyzm, "field 'forgetpaypad_getyzm'", TextView.class);
    target.forgetpaypad_next = Utils.findRequiredViewAsType(source, R.id.forgetpaypad_next, "field 'forgetpaypad_next'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPayPwdActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails with
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbar = null;
    target.forgetpaypad_phone = null;
    target.forgetpaypad_yzm = null;
    target.forgetpaypad_getyzm = null;
    target.forgetpaypad_next = null;
  }
}
