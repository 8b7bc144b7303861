/*
 * Connects AddYaoqingmaActivity's toolbar, phone input and confirm button fields to the views with
 * matching ids, and clears them again on unbind.
 */
package io.dcloud.app.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class AddYaoqingmaActivity_ViewBinding implements Unbinder {
  private AddYaoqingmaActivity target;

  @UiThread
  public AddYaoqingmaActivity_ViewBinding(AddYaoqingmaActivity target) {
    // When only the activity is given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddYaoqingmaActivity_ViewBinding(AddYaoqingmaActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editText_addyqm = Utils.findRequiredViewAsType(source, R.id.add_yqm, "field 'editText_addyqm'", EditText.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.querenbangding_btn, "field 'button'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddYaoqingmaActivity target = this.target;
    // A second unbind throws instead of passing silently; target is cleared before the three
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editText_addyqm = null;
    target.button = null;
  }
}
