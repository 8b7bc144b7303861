package io.dcloud.app.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class ShangjiaWangzhiActivity_ViewBinding implements Unbinder {
  private ShangjiaWangzhiActivity target;

  @UiThread
  public ShangjiaWangzhiActivity_ViewBinding(ShangjiaWangzhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangjiaWangzhiActivity_ViewBinding(ShangjiaWangzhiActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangjiaWangzhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}
