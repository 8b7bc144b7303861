/*
 * Connects the view fields of ChangePasswordActivity to widgets in its layout and later releases
 * them. The constructor looks up eleven views by resource id and assigns each to the matching
 * field of the target. unbind sets every one of those fields back to null and drops the binder's
 * own reference, so it can succeed only once per binding.
 */
package io.dcloud.app.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // Each lookup is required. If the id is missing or the view has another type, binding stops
    // with an error whose message names the field given as the string argument.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editText_old_pwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'editText_old_pwd'", EditText.class);
    target.editText_new_pwd = Utils.findRequiredViewAsType(source, R.id.new_pwd, "field 'editText_new_pwd'", EditText.class);
    target.editText_new_pwd_again = Utils.findRequiredViewAsType(source, R.id.new_pwd_again, "field 'editText_new_pwd_again'", EditText.class);
    target.layout_old_pwd_show = Utils.findRequiredViewAsType(source, R.id.old_pwd_show, "field 'layout_old_pwd_show'", LinearLayout.class);
    target.layout_new_pwd_show = Utils.findRequiredViewAsType(source, R.id.new_pwd_show, "field 'layout_new_pwd_show'", LinearLayout.class);
    target.layout_new_pwd_again_show = Utils.findRequiredViewAsType(source, R.id.new_pwd_again_show, "field 'layout_new_pwd_again_show'", LinearLayout.class);
    target.old_img = Utils.findRequiredViewAsType(source, R.id.image_oldpwd, "field 'old_img'", ImageView.class);
    target.new_img = Utils.findRequiredViewAsType(source, R.id.image_newpwd, "field 'new_img'", ImageView.class);
    target.new_again_image = Utils.findRequiredViewAsType(source, R.id.image_newpwdagain, "field 'new_again_image'", ImageView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.change_ok_passwoed, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object stays
    // reachable.
    target.toolbar = null;
    target.editText_old_pwd = null;
    target.editText_new_pwd = null;
    target.editText_new_pwd_again = null;
    target.layout_old_pwd_show = null;
    target.layout_new_pwd_show = null;
    target.layout_new_pwd_again_show = null;
    target.old_img = null;
    target.new_img = null;
    target.new_again_image = null;
    target.button = null;
  }
}
