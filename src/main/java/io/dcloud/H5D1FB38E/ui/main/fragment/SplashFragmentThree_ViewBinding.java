package io.dcloud.H5D1FB38E.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class SplashFragmentThree_ViewBinding implements Unbinder {
  private SplashFragmentThree target;

  @UiThread
  public SplashFragmentThree_ViewBinding(SplashFragmentThree target, View source) {
    this.target = target;

    target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashFragmentThree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_start = null;
  }
}
