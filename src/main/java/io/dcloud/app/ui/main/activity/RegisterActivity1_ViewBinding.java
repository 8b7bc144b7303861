/*
 * Binds RegisterActivity1's two choice images and its toolbar from a root view, and nulls them on
 * unbind. The field names differ from the ids: iv_man comes from id man and iv_woman from id
 * beauty.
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

public class RegisterActivity1_ViewBinding implements Unbinder {
  private RegisterActivity1 target;

  @UiThread
  public RegisterActivity1_ViewBinding(RegisterActivity1 target) {
    // Without an explicit root, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity1_ViewBinding(RegisterActivity1 target, View source) {
    this.target = target;

    target.iv_man = Utils.findRequiredViewAsType(source, R.id.man, "field 'iv_man'", ImageView.class);
    target.iv_woman = Utils.findRequiredViewAsType(source, R.id.beauty, "field 'iv_woman'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity1 target = this.target;
    // The target is nulled before the fields are cleared, so a second call throws here rather than
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_man = null;
    target.iv_woman = null;
    target.toolbar = null;
  }
}
