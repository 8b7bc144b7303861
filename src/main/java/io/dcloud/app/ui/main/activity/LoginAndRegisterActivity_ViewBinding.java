/*
 * Binds LoginAndRegisterActivity's three TextViews from a root view and nulls them on unbind. The
 * stored activity reference is cleared during unbind, so a repeated call throws.
 */
package io.dcloud.app.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class LoginAndRegisterActivity_ViewBinding implements Unbinder {
  private LoginAndRegisterActivity target;

  @UiThread
  public LoginAndRegisterActivity_ViewBinding(LoginAndRegisterActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAndRegisterActivity_ViewBinding(LoginAndRegisterActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view found is not a TextView.
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.tv_register = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tv_register'", TextView.class);
    target.tv_tourist = Utils.findRequiredViewAsType(source, R.id.tv_tourist, "field 'tv_tourist'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAndRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_login = null;
    target.tv_register = null;
    target.tv_tourist = null;
  }
}
