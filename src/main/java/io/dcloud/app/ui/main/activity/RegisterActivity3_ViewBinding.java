/*
 * Fills RegisterActivity3's ten annotated fields with views found under a source view, and nulls
 * them again on unbind. The one-argument constructor takes the activity window's decor view as the
 * source, so the layout must be set first. Every lookup is required, so a missing or wrongly typed
 * view stops binding with an error instead of leaving a field null.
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

public class RegisterActivity3_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private RegisterActivity3 target;

  @UiThread
  public RegisterActivity3_ViewBinding(RegisterActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity3_ViewBinding(RegisterActivity3 target, View source) {
    this.target = target;

    target.zhiye1 = Utils.findRequiredViewAsType(source, R.id.zhiye1, "field 'zhiye1'", ImageView.class);
    target.zhiye2 = Utils.findRequiredViewAsType(source, R.id.zhiye2, "field 'zhiye2'", ImageView.class);
    target.zhiye3 = Utils.findRequiredViewAsType(source, R.id.zhiye3, "field 'zhiye3'", ImageView.class);
    target.zhiye4 = Utils.findRequiredViewAsType(source, R.id.zhiye4, "field 'zhiye4'", ImageView.class);
    target.zhiye5 = Utils.findRequiredViewAsType(source, R.id.zhiye5, "field 'zhiye5'", ImageView.class);
    target.zhiye6 = Utils.findRequiredViewAsType(source, R.id.zhiye6, "field 'zhiye6'", ImageView.class);
    target.zhiye7 = Utils.findRequiredViewAsType(source, R.id.zhiye7, "field 'zhiye7'", ImageView.class);
    target.zhiye9 = Utils.findRequiredViewAsType(source, R.id.zhiye9, "field 'zhiye9'", ImageView.class);
    target.head_occ = Utils.findRequiredViewAsType(source, R.id.head_occ, "field 'head_occ'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity3 target = this.target;
    // Guards against a second unbind, which would otherwise find nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so the binding keeps no reference to the activity
    // afterwards.
    this.target = null;

    target.zhiye1 = null;
    target.zhiye2 = null;
    target.zhiye3 = null;
    target.zhiye4 = null;
    target.zhiye5 = null;
    target.zhiye6 = null;
    target.zhiye7 = null;
    target.zhiye9 = null;
    target.head_occ = null;
    target.toolbar = null;
  }
}
