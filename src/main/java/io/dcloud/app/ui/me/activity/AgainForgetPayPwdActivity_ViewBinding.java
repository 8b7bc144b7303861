/*
 * Connects AgainForgetPayPwdActivity's toolbar, heading, confirm button and password view fields
 * to the views with those ids, and nulls them when unbind is called.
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

public class AgainForgetPayPwdActivity_ViewBinding implements Unbinder {
  private AgainForgetPayPwdActivity target;

  @UiThread
  public AgainForgetPayPwdActivity_ViewBinding(AgainForgetPayPwdActivity target) {
    // Without an explicit root view, lookups search the decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgainForgetPayPwdActivity_ViewBinding(AgainForgetPayPwdActivity target, View source) {
    this.target = target;

    // An absent id or a view of another class makes the lookup throw with the field name in the
    // message, so the layout needs all four ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.setpaypwd_tv = Utils.findRequiredViewAsType(source, R.id.setpaypwd_tv, "field 'setpaypwd_tv'", TextView.class);
    target.settingsuccess_button = Utils.findRequiredViewAsType(source, R.id.settingsuccess_button, "field 'settingsuccess_button'", Button.class);
    target.again_paypswd_pet = Utils.findRequiredViewAsType(source, R.id.again_paypswd_pet, "field 'again_paypswd_pet'", PasswordInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgainForgetPayPwdActivity target = this.target;
    // Unbind works once and a second call throws; afterwards the activity's four view fields are
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.setpaypwd_tv = null;
    target.settingsuccess_button = null;
    target.again_paypswd_pet = null;
  }
}
