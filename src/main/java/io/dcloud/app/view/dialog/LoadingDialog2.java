/*
 * Keeps at most one loading dialog on screen through a static instance. show() creates and shows a
 * new dialog only when none is currently showing, and it does nothing for an Activity that is
 * finishing. dismiss() closes the dialog and clears the instance on every exit path, including
 * when the owning Activity is finishing or dismissing throws.
 */
package io.dcloud.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import io.dcloud.app.R;
import io.dcloud.app.utils.ToastBuilder;

public class LoadingDialog2 extends Dialog {
	/**
	 * Shared by every caller, so whichever screen shows or dismisses it affects the others.
	 */
	private static LoadingDialog2 instance;
	private boolean blockBack;
	private TextView messageView;
	private String message;

	public static LoadingDialog2 getInstance() {
		return instance;
	}

	/**
	 * The theme is set on the context before the layout is inflated. The message view is looked up
	 * only for a non-empty message, so an empty or null message leaves the layout's own text in
	 * place.
	 */
	public LoadingDialog2(Context context, boolean blockBack, String message) {
		super(context);
		this.blockBack = blockBack;
		this.message = message;
		getContext().setTheme(R.style.CustomProgressDialog);
		setContentView(R.layout.new_dialog_loading);
		if (!TextUtils.isEmpty(message)) {
			messageView = (TextView) findViewById(R.id.id_tv_loading_dialog_text);
			messageView.setText(message);
		}
		Window window = getWindow();
		WindowManager.LayoutParams windowParams = window.getAttributes();
		windowParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		// show() sets the dim amount to 0 after showing, so this 0.5 does not last when the static
		// show methods are used.
		windowParams.dimAmount = 0.5f;
		window.setAttributes(windowParams);
		window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When blockBack is true, Back is consumed and only shows the message as a toast, and
		// the dialog stays open. The public show overloads always pass false, so Back gets the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && blockBack) {
			ToastBuilder.instance.showShortText(message).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public static void show(Context context) {
		show(context, null, false);
	}

	public static void show(Context context, String message) {
		show(context, message, false);
	}

	private static void show(Context context, String message, boolean blockBack) {
		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			return;
		}
		// While a dialog is showing, further calls change nothing, not even its message.
		if (instance == null || !instance.isShowing()) {
			instance = new LoadingDialog2(context, blockBack, message);
			instance.show();
			instance.getWindow().setDimAmount(0);
		}
	}

	public static void dismiss(Context context) {
		try {
			if (context instanceof Activity && ((Activity) context).isFinishing()) {
				instance = null;
				return;
			}
			if (instance != null && instance.isShowing()) {
				// The dialog's own context can differ from the caller's context, so that Activity
				// is checked as well before dismissing.
				Context dialogContext = instance.getContext();
				if (dialogContext != null && dialogContext instanceof Activity) {
					if (((Activity) dialogContext).isFinishing()) {
						instance = null;
						return;
					}
				}
				instance.dismiss();
				instance = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			instance = null;
		}
	}
}
