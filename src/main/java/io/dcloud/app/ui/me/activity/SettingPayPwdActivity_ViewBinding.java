/*
 * Connects SettingPayPwdActivity's toolbar, password input and confirm button to views under a
 * root view, and clears them on unbind. The one-argument constructor searches the activity's decor
 * view. Each lookup throws if the id is missing or the view has the wrong type. unbind may run
 * once only; a second call throws because the target was already nulled.
 */
package io.dcloud.app.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.view.PasswordInputView;

public class SettingPayPwdActivity_ViewBinding implements Unbinder {
  private SettingPayPwdActivity target;

  @UiThread
  public SettingPayPwdActivity_ViewBinding(SettingPayPwdActivity target) {
    // The decor view lets every id anywhere in the window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPayPwdActivity_ViewBinding(SettingPayPwdActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The password field must be a PasswordInputView, or this lookup throws.
    target.again_paypswd_pet = Utils.findRequiredViewAsType(source, R.id.again_paypswd_pet, "field 'again_paypswd_pet'", PasswordInputView.class);
    target.settingsuccess_button = Utils.findRequiredViewAsType(source, R.id.settingsuccess_button, "field 'settingsuccess_button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPayPwdActivity target = this.target;
    // Guards against a repeated unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.again_paypswd_pet = null;
    target.settingsuccess_button = null;
  }
}
