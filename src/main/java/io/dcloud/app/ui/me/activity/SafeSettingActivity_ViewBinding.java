/*
 * Connects SafeSettingActivity's eight annotated view fields to views found under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity's decor view as that
 * root. Each lookup uses ButterKnife's findRequiredViewAsType, which throws if the id is missing
 * or the view has another type. unbind must be called only once, because it nulls the target
 * first.
 */
package io.dcloud.app.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class SafeSettingActivity_ViewBinding implements Unbinder {
  private SafeSettingActivity target;

  @UiThread
  public SafeSettingActivity_ViewBinding(SafeSettingActivity target) {
    // Delegates with the window's decor view, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeSettingActivity_ViewBinding(SafeSettingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.change_password = Utils.findRequiredViewAsType(source, R.id.change_password, "field 'change_password'", LinearLayout.class);
    target.add_yaoqingma = Utils.findRequiredViewAsType(source, R.id.add_yaoqingma, "field 'add_yaoqingma'", LinearLayout.class);
    // The field tuichu_button comes from the id tuichulogin_button; the field and id names differ.
    target.tuichu_button = Utils.findRequiredViewAsType(source, R.id.tuichulogin_button, "field 'tuichu_button'", Button.class);
    target.PayPwd_linear = Utils.findRequiredViewAsType(source, R.id.PayPwd_linear, "field 'PayPwd_linear'", LinearLayout.class);
    target.SettingPayPwd_linear = Utils.findRequiredViewAsType(source, R.id.SettingPayPwd_linear, "field 'SettingPayPwd_linear'", LinearLayout.class);
    target.ForgetPayPwd_linear = Utils.findRequiredViewAsType(source, R.id.ForgetPayPwd_linear, "field 'ForgetPayPwd_linear'", LinearLayout.class);
    target.ChangePayPwd_linear = Utils.findRequiredViewAsType(source, R.id.ChangePayPwd_linear, "field 'ChangePayPwd_linear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeSettingActivity target = this.target;
    // A second unbind finds the target already nulled and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.change_password = null;
    target.add_yaoqingma = null;
    target.tuichu_button = null;
    target.PayPwd_linear = null;
    target.SettingPayPwd_linear = null;
    target.ForgetPayPwd_linear = null;
    target.ChangePayPwd_linear = null;
  }
}
