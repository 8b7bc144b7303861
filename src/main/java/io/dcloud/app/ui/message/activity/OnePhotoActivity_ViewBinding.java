package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.utils.zoom.PhotoView;

public class OnePhotoActivity_ViewBinding implements Unbinder {
  private OnePhotoActivity target;

  @UiThread
  public OnePhotoActivity_ViewBinding(OnePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnePhotoActivity_ViewBinding(OnePhotoActivity target, View source) {
    this.target = target;

    target.photoView = Utils.findRequiredViewAsType(source, R.id.onephoto_photoview, "field 'photoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
  }
}
