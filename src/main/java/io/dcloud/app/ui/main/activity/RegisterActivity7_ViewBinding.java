/*
 * Wires RegisterActivity7's annotated fields and its click handler to the views of its layout, and
 * undoes that wiring in unbind. The constructor looks up each of the thirteen bound ids in the
 * source view and casts each view to its field's type. For the five clickable ids, it also
 * installs a DebouncingOnClickListener that forwards to onViewClicked. Those five views are kept
 * in private fields, so unbind can detach their listeners after it has cleared the activity's
 * fields.
 */
package io.dcloud.app.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.dcloud.app.R;

public class RegisterActivity7_ViewBinding implements Unbinder {
	private RegisterActivity7 target;

	@UiThread
	public RegisterActivity7_ViewBinding(RegisterActivity7 target) {
		// The one-argument form searches the window's decor view, so ids anywhere in the
		// activity's window can be found.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public RegisterActivity7_ViewBinding(final RegisterActivity7 target, View source) {
		this.target = target;

		View view;
		// A view that is missing or of the wrong type makes Butterknife throw. The description
		// string is what goes into that error message.
		target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
		target.et_security = Utils.findRequiredViewAsType(source, R.id.et_security, "field 'et_security'", EditText.class);
		target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
		target.et_rePassword = Utils.findRequiredViewAsType(source, R.id.et_rePassword, "field 'et_rePassword'", EditText.class);
		// The field et_incitation is filled from the view with id et_invitation. The id, not the
		// field name, decides which view is used.
		target.et_incitation = Utils.findRequiredViewAsType(source, R.id.et_invitation, "field 'et_incitation'", EditText.class);
		// The view is found once and then used both to set the field and to attach the click
		// listener.
		view = Utils.findRequiredView(source, R.id.btn_getSecurity, "field 'btn_getSecurity' and method 'onViewClicked'");
		target.btn_getSecurity = Utils.castView(view, R.id.btn_getSecurity, "field 'btn_getSecurity'", Button.class);
		btnGetSecurityView = view;
		// The debouncing listener drops rapid repeat clicks before they reach onViewClicked. That
		// handler then tells the five views apart by their id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btn_scan' and method 'onViewClicked'");
		target.btn_scan = Utils.castView(view, R.id.btn_scan, "field 'btn_scan'", Button.class);
		btnScanView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_in, "field 'tv_in' and method 'onViewClicked'");
		target.tv_in = Utils.castView(view, R.id.tv_in, "field 'tv_in'", TextView.class);
		tvInView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_toLogin, "field 'tv_toLogin' and method 'onViewClicked'");
		target.tv_toLogin = Utils.castView(view, R.id.tv_toLogin, "field 'tv_toLogin'", TextView.class);
		tvToLoginView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
		view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'onViewClicked'");
		target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", ImageView.class);
		ivCodeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.mLlCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'mLlCenter'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RegisterActivity7 target = this.target;
		// A second call to unbind throws. The target reference is cleared first, so the bindings
		// are released only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.et_phone = null;
		target.et_security = null;
		target.et_password = null;
		target.et_rePassword = null;
		target.et_incitation = null;
		target.btn_getSecurity = null;
		target.btn_scan = null;
		target.tv_in = null;
		target.tv_toLogin = null;
		target.toolbar = null;
		target.mEtCode = null;
		target.mIvCode = null;
		target.mLlCenter = null;

		// Each listener captures the target activity, so it is removed before the view reference
		// is dropped. Otherwise a view that outlives the activity would still reach it through the
		// listener.
		btnGetSecurityView.setOnClickListener(null);
		btnGetSecurityView = null;
		btnScanView.setOnClickListener(null);
		btnScanView = null;
		tvInView.setOnClickListener(null);
		tvInView = null;
		tvToLoginView.setOnClickListener(null);
		tvToLoginView = null;
		ivCodeView.setOnClickListener(null);
		ivCodeView = null;
	}

	private View btnGetSecurityView;
	private View btnScanView;
	private View tvInView;
	private View tvToLoginView;
	private View ivCodeView;
}
