/*
 * Fills RegisterActivity2's twelve annotated fields with views found under a source view, and
 * nulls them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the source, so the layout has to be set before it runs. Every lookup is required: a missing
 * id or a view of another type stops the binding with an error instead of leaving a null field.
 */
package io.dcloud.app.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class RegisterActivity2_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; null here marks the binding as released.
   */
  private RegisterActivity2 target;

  @UiThread
  public RegisterActivity2_ViewBinding(RegisterActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity2_ViewBinding(RegisterActivity2 target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when this id is absent or of the wrong
    // type.
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.iv_b01 = Utils.findRequiredViewAsType(source, R.id.iv_b01, "field 'iv_b01'", ImageView.class);
    target.iv_b01_h = Utils.findRequiredViewAsType(source, R.id.iv_b01_h, "field 'iv_b01_h'", ImageView.class);
    target.iv_b02 = Utils.findRequiredViewAsType(source, R.id.iv_b02, "field 'iv_b02'", ImageView.class);
    target.iv_b02_h = Utils.findRequiredViewAsType(source, R.id.iv_b02_h, "field 'iv_b02_h'", ImageView.class);
    target.iv_b03 = Utils.findRequiredViewAsType(source, R.id.iv_b03, "field 'iv_b03'", ImageView.class);
    target.iv_b03_h = Utils.findRequiredViewAsType(source, R.id.iv_b03_h, "field 'iv_b03_h'", ImageView.class);
    target.iv_b04 = Utils.findRequiredViewAsType(source, R.id.iv_b04, "field 'iv_b04'", ImageView.class);
    target.iv_b04_h = Utils.findRequiredViewAsType(source, R.id.iv_b04_h, "field 'iv_b04_h'", ImageView.class);
    target.iv_b05 = Utils.findRequiredViewAsType(source, R.id.iv_b05, "field 'iv_b05'", ImageView.class);
    target.iv_b05_h = Utils.findRequiredViewAsType(source, R.id.iv_b05_h, "field 'iv_b05_h'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity2 target = this.target;
    // A second unbind reaches this check and throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so after this call the binding keeps no reference to the
    // activity.
    this.target = null;

    target.iv_sex = null;
    target.iv_b01 = null;
    target.iv_b01_h = null;
    target.iv_b02 = null;
    target.iv_b02_h = null;
    target.iv_b03 = null;
    target.iv_b03_h = null;
    target.iv_b04 = null;
    target.iv_b04_h = null;
    target.iv_b05 = null;
    target.iv_b05_h = null;
    target.toolbar = null;
  }
}
