/*
 * Looks up HaveActivity's toolbar and text view by id and stores them in its fields; unbind clears
 * the fields again.
 */
package io.dcloud.app.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class HaveActivity_ViewBinding implements Unbinder {
  private HaveActivity target;

  @UiThread
  public HaveActivity_ViewBinding(HaveActivity target) {
    // Uses the decor view as the search root, so the layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaveActivity_ViewBinding(HaveActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws if the layout has no view with this id or the view is not a TextView.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tuijianrenshow_tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaveActivity target = this.target;
    // Binding can be cleared only once; the nulled target makes a repeated call fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv = null;
  }
}
