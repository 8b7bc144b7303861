/*
 * Looks up HaveTuijianrenActivity's toolbar and text view by id and assigns them to its fields;
 * unbind clears those fields.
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

public class HaveTuijianrenActivity_ViewBinding implements Unbinder {
  private HaveTuijianrenActivity target;

  @UiThread
  public HaveTuijianrenActivity_ViewBinding(HaveTuijianrenActivity target) {
    // Starts the search from the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaveTuijianrenActivity_ViewBinding(HaveTuijianrenActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Reuses the tuijianrenshow_tv id that HaveActivity binds, since both screens inflate the same
    // layout.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tuijianrenshow_tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaveTuijianrenActivity target = this.target;
    // The first unbind nulls target, so any later call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv = null;
  }
}
