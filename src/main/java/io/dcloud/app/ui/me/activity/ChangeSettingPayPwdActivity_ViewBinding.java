/*
 * Binds the toolbar, password input and button fields of ChangeSettingPayPwdActivity from its
 * window by resource id, and clears them in unbind. Each lookup must find a view of the expected
 * type. unbind can run only once, after which the binder keeps no reference to the activity.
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

public class ChangeSettingPayPwdActivity_ViewBinding implements Unbinder {
  private ChangeSettingPayPwdActivity target;

  @UiThread
  public ChangeSettingPayPwdActivity_ViewBinding(ChangeSettingPayPwdActivity target) {
    // Passes the decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeSettingPayPwdActivity_ViewBinding(ChangeSettingPayPwdActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.again_paypswd_pet = Utils.findRequiredViewAsType(source, R.id.again_paypswd_pet, "field 'again_paypswd_pet'", PasswordInputView.class);
    target.settingsuccess_button = Utils.findRequiredViewAsType(source, R.id.settingsuccess_button, "field 'settingsuccess_button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeSettingPayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binder holds no activity after unbind.
    this.target = null;

    target.toolbar = null;
    target.again_paypswd_pet = null;
    target.settingsuccess_button = null;
  }
}
