/*
 * Binds GroupRelevantActivity's toolbar, WebView and empty-state image to views found by id under
 * a root, defaulting to the window's decor view, and releases them on unbind. A lookup throws with
 * the field name if an id is missing or the view has a different type.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class GroupRelevantActivity_ViewBinding implements Unbinder {
  private GroupRelevantActivity target;

  @UiThread
  public GroupRelevantActivity_ViewBinding(GroupRelevantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupRelevantActivity_ViewBinding(GroupRelevantActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tvNot = Utils.findRequiredViewAsType(source, R.id.tv_not, "field 'tvNot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupRelevantActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.tvNot = null;
  }
}
