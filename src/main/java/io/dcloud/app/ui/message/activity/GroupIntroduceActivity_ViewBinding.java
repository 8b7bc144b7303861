/*
 * Connects the three annotated view fields of GroupIntroduceActivity to views found by id under a
 * root view, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as that root. Each lookup throws an exception naming the field when the id is missing or
 * the view has the wrong type.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class GroupIntroduceActivity_ViewBinding implements Unbinder {
  private GroupIntroduceActivity target;

  @UiThread
  public GroupIntroduceActivity_ViewBinding(GroupIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupIntroduceActivity_ViewBinding(GroupIntroduceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.groupintrodiction_edittext, "field 'editText'", EditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.groupintrodiction_send, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupIntroduceActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editText = null;
    target.textView = null;
  }
}
