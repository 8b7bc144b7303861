/*
 * Binds the four views of ForgetSettingPayPwdActivity, including its PasswordInputView, onto the
 * activity's fields by resource id and clears them on unbind.
 */
package io.dcloud.app.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.view.PasswordInputView;

public class ForgetSettingPayPwdActivity_ViewBinding implements Unbinder {
  private ForgetSettingPayPwdActivity target;

  @UiThread
  public ForgetSettingPayPwdActivity_ViewBinding(ForgetSettingPayPwdActivity target) {
    // Uses the decor view as the source, so the lookups succeed only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetSettingPayPwdActivity_ViewBinding(ForgetSettingPayPwdActivity target, View source
  ) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The password field is looked up as PasswordInputView, so a view of another type under that
    // id makes the lookup throw.
    target.again_paypswd_pet = Utils.findRequiredViewAsType(source, R.id.again_paypswd_pet, "field 'again_paypswd_pet'", PasswordInputView.class);
    target.setpaypwd_tv = Utils.findRequiredViewAsType(source, R.id.setpaypwd_tv, "field 'setpaypwd_tv'", TextView.class);
    target.settingsuccess_button = Utils.findRequiredViewAsType(source, R.id.settingsuccess_button, "field 'settingsuccess_button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetSettingPayPwdActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.toolbar = null;
    target.again_paypswd_pet = null;
    target.setpaypwd_tv = null;
    target.settingsuccess_button = null;
  }
}
