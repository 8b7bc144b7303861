/*
 * Fills RegisterActivity4's eight annotated fields with views found under a source view, and nulls
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * source, so the layout must be set before it runs. Every lookup is required, so a missing or
 * mistyped view fails binding at once.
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

public class RegisterActivity4_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private RegisterActivity4 target;

  @UiThread
  public RegisterActivity4_ViewBinding(RegisterActivity4 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity4_ViewBinding(RegisterActivity4 target, View source) {
    this.target = target;

    target.shouru1 = Utils.findRequiredViewAsType(source, R.id.shouru1, "field 'shouru1'", ImageView.class);
    target.shouru3 = Utils.findRequiredViewAsType(source, R.id.shouru3, "field 'shouru3'", ImageView.class);
    target.shouru4 = Utils.findRequiredViewAsType(source, R.id.shouru4, "field 'shouru4'", ImageView.class);
    target.shouru5 = Utils.findRequiredViewAsType(source, R.id.shouru5, "field 'shouru5'", ImageView.class);
    target.shouru6 = Utils.findRequiredViewAsType(source, R.id.shouru6, "field 'shouru6'", ImageView.class);
    target.shouru7 = Utils.findRequiredViewAsType(source, R.id.shouru7, "field 'shouru7'", ImageView.class);
    target.head_shouru = Utils.findRequiredViewAsType(source, R.id.head_shouru, "field 'head_shouru'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity4 target = this.target;
    // A second unbind throws here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so the binding no longer refers to the activity.
    this.target = null;

    target.shouru1 = null;
    target.shouru3 = null;
    target.shouru4 = null;
    target.shouru5 = null;
    target.shouru6 = null;
    target.shouru7 = null;
    target.head_shouru = null;
    target.toolbar = null;
  }
}
