/*
 * Butter Knife binding for ScannerActivity2. The constructor finds four required views by id in
 * the source view and assigns them to the activity's fields. Each lookup fails if the view is
 * absent or of the wrong type. unbind nulls those fields and may run only once.
 */
package io.dcloud.app.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.zxing.scanner.ScannerView;

import io.dcloud.app.R;

public class ScannerActivity2_ViewBinding implements Unbinder {
  private ScannerActivity2 target;

  @UiThread
  public ScannerActivity2_ViewBinding(ScannerActivity2 target) {
    // With no source given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScannerActivity2_ViewBinding(ScannerActivity2 target, View source) {
    this.target = target;

    target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'mScannerView'", ScannerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvChoicePhoto = Utils.findRequiredViewAsType(source, R.id.tv_choice_photo, "field 'tvChoicePhoto'", TextView.class);
    target.tvChoiceLight = Utils.findRequiredViewAsType(source, R.id.tv_choice_light, "field 'tvChoiceLight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannerActivity2 target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScannerView = null;
    target.toolbar = null;
    target.tvChoicePhoto = null;
    target.tvChoiceLight = null;
  }
}
