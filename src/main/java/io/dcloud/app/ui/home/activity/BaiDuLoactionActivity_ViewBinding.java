package io.dcloud.app.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class BaiDuLoactionActivity_ViewBinding implements Unbinder {
  private BaiDuLoactionActivity target;

  @UiThread
  public BaiDuLoactionActivity_ViewBinding(BaiDuLoactionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiDuLoactionActivity_ViewBinding(BaiDuLoactionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiDuLoactionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
