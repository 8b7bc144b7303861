/*
 * Binds ScannerActivity's scanner view and toolbar from the given source view, or from the
 * window's decor view in the one-argument form, and clears both fields again in unbind.
 */
package io.dcloud.app.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mylhyl.zxing.scanner.ScannerView;

import io.dcloud.app.R;

public class ScannerActivity_ViewBinding implements Unbinder {
	private ScannerActivity target;

	@UiThread
	public ScannerActivity_ViewBinding(ScannerActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ScannerActivity_ViewBinding(ScannerActivity target, View source) {
		this.target = target;

		target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'mScannerView'", ScannerView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ScannerActivity target = this.target;
		// A second call to unbind throws, because the target reference was set to null the first
		// time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mScannerView = null;
		target.toolbar = null;
	}
}
