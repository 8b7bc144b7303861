/*
 * Finds RegisterActivity6's five bound views by id and assigns them to its fields: the city label,
 * head image, picker button, submit label and toolbar. unbind sets them back to null and rejects a
 * second call.
 */
package io.dcloud.app.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class RegisterActivity6_ViewBinding implements Unbinder {
  private RegisterActivity6 target;

  @UiThread
  public RegisterActivity6_ViewBinding(RegisterActivity6 target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity6_ViewBinding(RegisterActivity6 target, View source) {
    this.target = target;

    // The call fails at once if showCity is missing or is not a TextView.
    target.tv = Utils.findRequiredViewAsType(source, R.id.showCity, "field 'tv'", TextView.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head_argion, "field 'head'", ImageView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next_argion, "field 'next'", Button.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity6 target = this.target;
    // A second unbind throws here, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.head = null;
    target.next = null;
    target.tv_next = null;
    target.toolbar = null;
  }
}
