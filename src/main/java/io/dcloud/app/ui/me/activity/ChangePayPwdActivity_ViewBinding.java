/*
 * Binds the four view fields of ChangePayPwdActivity, including its PasswordInputView, from the
 * activity's window by resource id. unbind nulls them again. The target reference is dropped on
 * unbind, and a second unbind throws IllegalStateException.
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

public class ChangePayPwdActivity_ViewBinding implements Unbinder {
  private ChangePayPwdActivity target;

  @UiThread
  public ChangePayPwdActivity_ViewBinding(ChangePayPwdActivity target) {
    // Delegates with the decor view so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePayPwdActivity_ViewBinding(ChangePayPwdActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view found under this id must be a PasswordInputView, or binding stops with an error
    // naming the field.
    target.again_paypswd_pet = Utils.findRequiredViewAsType(source, R.id.again_paypswd_pet, "field 'again_paypswd_pet'", PasswordInputView.class);
    target.settingsuccess_button = Utils.findRequiredViewAsType(source, R.id.settingsuccess_button, "field 'settingsuccess_button'", Button.class);
    target.setpaypwd_tv = Utils.findRequiredViewAsType(source, R.id.setpaypwd_tv, "field 'setpaypwd_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePayPwdActivity target = this.target;
    // target becomes null only after the first unbind, which makes repeated calls detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.again_paypswd_pet = null;
    target.settingsuccess_button = null;
    target.setpaypwd_tv = null;
  }
}
