/*
 * Runs a phone-number sign-up screen: the user passes a local image captcha to request an SMS
 * code, then fills in a password and an optional invitation code and submits. A tap on the
 * send-code button checks the phone and captcha, then requestSecurityCode posts the phone and, on
 * success, starts countdownRunnable on that button. A tap on the submit view runs validateForm and
 * then register, which turns the server's parameter string into a toast or, on "200", saves the
 * phone and moves on. The invitation field can also be filled in onActivityResult, either from a
 * picked contact or from scanned text. captchaCode and countdownSeconds are the state these
 * handlers share.
 */
package io.dcloud.app.ui.main.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import io.dcloud.app.R;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.config.AppState;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.AppDataCache;
import io.dcloud.H5D1FB38E.model.RegisterSuccessModel;
import io.dcloud.H5D1FB38E.model.BaseResponse;
import io.dcloud.app.ui.message.activity.ScannerActivity2;
import io.dcloud.H5D1FB38E.utils.http.ResponseCallback;
import io.dcloud.app.utils.LogUtils;
import io.dcloud.app.utils.ToastBuilder;
import io.dcloud.H5D1FB38E.utils.PhoneUtils;
import io.dcloud.H5D1FB38E.view.CaptchaManager;
import io.dcloud.app.utils.TokenStore;

public class RegisterActivity7 extends BaseActivity {
	@BindView(R.id.et_phone)
	EditText et_phone;
	@BindView(R.id.et_security)
	EditText et_security;
	@BindView(R.id.et_password)
	EditText et_password;
	@BindView(R.id.et_rePassword)
	EditText et_rePassword;
	@BindView(R.id.et_invitation)
	EditText et_incitation;
	@BindView(R.id.btn_getSecurity)
	Button btn_getSecurity;
	@BindView(R.id.btn_scan)
	Button btn_scan;
	@BindView(R.id.tv_in)
	TextView tv_in;
	@BindView(R.id.tv_toLogin)
	TextView tv_toLogin;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.et_code)
	EditText mEtCode;
	@BindView(R.id.iv_code)
	ImageView mIvCode;
	@BindView(R.id.ll_center)
	LinearLayout mLlCenter;
	/**
	 * Lowercased code of the captcha image now shown in mIvCode. It is reassigned each time a new
	 * image is drawn, so the image and the code stay a matching pair.
	 */
	private String captchaCode;

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_register7;
	}

	/**
	 * Seconds left on the send-code button. It rests at 60, is counted down by countdownRunnable,
	 * and is set back to 60 when the count reaches zero.
	 */
	private int countdownSeconds = 60;

	@Override
	protected void initView() {
		toolbar.setNavigationIcon(R.drawable.white_back);
		getmCustomTitleTextView().setText("");
		toolbar.setBackgroundColor(Color.parseColor("#00000000"));
		// Draws the first captcha and keeps its code in lower case, so the later comparison
		// ignores the case of what the user types.
		mIvCode.setImageBitmap(CaptchaManager.getInstance().getBitmap());
		captchaCode = CaptchaManager.getInstance().getCode().toLowerCase();
		et_phone.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each time the phone field reaches exactly 11 characters, a fresh captcha is
				// drawn and the code field is cleared, so a code typed for an earlier number has
				// to be entered again.
				if (s.length() == 11) {
					mIvCode.setImageBitmap(CaptchaManager.getInstance().getBitmap());
					captchaCode = CaptchaManager.getInstance().getCode().toLowerCase();
					mEtCode.setText("");
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	/**
	 * Ticks once per second while the button is locked. It re-posts itself on the button until the
	 * count reaches zero, then restores the retry label and makes the button clickable again.
	 */
	Runnable countdownRunnable = new Runnable() {
		@Override
		public void run() {
			// The count is decremented before it is shown: the request handler shows "60s", and
			// the first tick shows "59s". After 60 ticks the count is 0, and the else branch runs.
			btn_getSecurity.setText((--countdownSeconds) + "s");
			if (countdownSeconds > 0) {
				btn_getSecurity.postDelayed(countdownRunnable, 1000);
			} else {
				btn_getSecurity.setText("重新获取");
				// The reset comes before the button is unlocked, so the next successful request
				// starts again from 60.
				countdownSeconds = 60;
				btn_getSecurity.setClickable(true);
			}
		}
	};

	/**
	 * Replaces every digit that has three digits right before it and four right after it. For
	 * "12345678901" that is positions 3 to 6, which gives "123****8901".
	 */
	private String maskPhone(String phone) {
		return phone.replaceAll("(?<=[\\d]{3})\\d(?=[\\d]{4})", "*");
	}

	@OnClick({R.id.tv_in, R.id.iv_code, R.id.tv_toLogin, R.id.btn_getSecurity, R.id.btn_scan})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_in:
				// validateForm shows its own toast on failure, so nothing else is needed here when
				// it returns false.
				if (validateForm()) {
					register();
				}
				break;
			case R.id.iv_code:
				mIvCode.setImageBitmap(CaptchaManager.getInstance().getBitmap());
				captchaCode = CaptchaManager.getInstance().getCode().toLowerCase();
				break;
			case R.id.tv_toLogin:// 登入
				startThenKill(LoginActivity.class);
				break;
			case R.id.btn_getSecurity:
				if (TextUtils.isEmpty(et_phone.getText().toString())) {
					ToastBuilder.instance.showShortText("手机号不能为空").show();
				} else if (!PhoneUtils.isPhoneNumber(et_phone.getText().toString())) {
					ToastBuilder.instance.showShortText("请输入正确的手机号").show();
				} else {
					// Both sides are lowercased, so the match ignores case. On a mismatch, a new
					// captcha replaces the old one and the input is cleared, so every wrong guess
					// costs a new image, and no SMS code is requested.
					if (!captchaCode.equals(mEtCode.getText().toString().toLowerCase())) {
						mIvCode.setImageBitmap(CaptchaManager.getInstance().getBitmap());
						captchaCode = CaptchaManager.getInstance().getCode().toLowerCase();
						mEtCode.setText("");
						ToastBuilder.instance.showShortText("请输入正确的验证码").show();
						return;
					}
					requestSecurityCode();
				}

				break;
			case R.id.btn_scan:
				// Without camera permission, this only asks for it, using request code 60, and
				// does not open the scanner in the same tap.
				if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager
						.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
							.CAMERA}, 60);
				} else {
					// The scanner is started with scanRequestCode. Its result arrives in
					// onActivityResult.
					startActivityForResult(ScannerActivity2.class, scanRequestCode);
				}
				break;
		}
	}

	private void requestSecurityCode() {
		StringRequest request = new StringRequest(new ApiUrls().authCodeListUrl, RequestMethod.POST);

		request.add("Phone", et_phone.getText().toString().trim());
		request.add("Sign", "Android");
		// The token is looked up in TokenStore under AppState.signKey and sent with the phone
		// number.
		request.add("Token", TokenStore.getToken(AppState.signKey));
		request(1, request, new ResponseCallback<String>() {
			@Override
			public void onSucceed(int what, Response<String> response) {
				int code = BaseResponse.objectFromData(response.get()).getCode();
				// Only a body code of 200 locks the button and starts the countdown. Any other
				// code leaves the button clickable and shows a failure toast.
				if (200 == code) {
					btn_getSecurity.setText(countdownSeconds + "s");
					btn_getSecurity.setClickable(false);
					btn_getSecurity.postDelayed(countdownRunnable, 1000);
				} else {
					ToastBuilder.instance.showShortText("获取失败，请稍后再试").show();
				}
			}

			@Override
			public void onFailed(int what, Response<String> response) {
				ToastBuilder.instance.showShortText("请检查网络").show();
			}
		});
	}

	private void register() {
		final StringRequest request = new StringRequest(new ApiUrls().usersAddNewUrl, RequestMethod.POST);
		// The name field is sent as the masked phone, such as "123****8901". The unmasked number
		// goes in "phone" and is also sent as the user's own invitation code.
		request.add("user_full_name", maskPhone(et_phone.getText().toString()));
		request.add("user_password", et_password.getText().toString());
		request.add("phone", et_phone.getText().toString());
		// An empty invitation field is sent as "0" rather than as an empty value.
		if (TextUtils.isEmpty(et_incitation.getText().toString())) {
			request.add("first_Invitation_code", "0");
		} else {
			request.add("first_Invitation_code", et_incitation.getText().toString());
		}
		request.add("user_Invitation_code", et_phone.getText().toString());
		request.add("ls_identify", et_security.getText().toString());
		dialogRequest(1, request, new ResponseCallback<String>() {
			@Override
			public void onSucceed(int what, Response<String> response) {
				LogUtils.debug(response.get());
				RegisterSuccessModel registerSuccessModel = RegisterSuccessModel.objectFromData(response.get());
				// Each known parameter string maps to its own toast. A string not listed here
				// produces no feedback, and the screen stays as it is.
				if (registerSuccessModel.getParameter().equals("101")) {
					ToastBuilder.instance.showShortText("短信验证码错误!").show();
				} else if (registerSuccessModel.getParameter().equals("102")) {
					ToastBuilder.instance.showShortText("你的账号已经在示例App注册!").show();
				} else if (registerSuccessModel.getParameter().equals("103")) {
					ToastBuilder.instance.showShortText("推荐邀请已达到上限!").show();
				} else if (registerSuccessModel.getParameter().equals("200")) {
					// The phone is stored in AppDataCache before startThenKill is called with
					// RegisterActivity1.
					AppDataCache.getInstance().savePhone(et_phone.getText().toString());
					ToastBuilder.instance.showShortText("注册成功!").show();
					startThenKill(RegisterActivity1.class);

				} else if (registerSuccessModel.getParameter().equals("404")) {
					ToastBuilder.instance.showShortText("注册失败!").show();
				} else if (registerSuccessModel.getParameter().equals("104")) {
					ToastBuilder.instance.showShortText("验证码不存在!").show();
				} else if (registerSuccessModel.getParameter().equals("505")) {
					ToastBuilder.instance.showShortText("验证码失效!").show();
				}
			}

			@Override
			public void onFailed(int what, Response<String> response) {
				ToastBuilder.instance.showShortText("请检查网络").show();
			}
		});
	}

	/**
	 * Checks run in a fixed order, and the first one that fails shows its own toast and leaves
	 * result false. The password match is checked only after both password fields are non-empty.
	 */
	private boolean validateForm() {
		boolean result = false;
		if (TextUtils.isEmpty(et_phone.getText().toString())) {
			ToastBuilder.instance.showShortText("手机号不能为空").show();
		} else if (!PhoneUtils.isPhoneNumber(et_phone.getText().toString())) {
			ToastBuilder.instance.showShortText("请输入正确的手机号").show();
		} else if (TextUtils.isEmpty(et_security.getText().toString())) {
			ToastBuilder.instance.showShortText("手机验证码不能为空").show();
		} else if (TextUtils.isEmpty(et_password.getText().toString())) {
			ToastBuilder.instance.showShortText("密码不能为空").show();
		} else if (TextUtils.isEmpty(et_rePassword.getText().toString())) {
			ToastBuilder.instance.showShortText("重复密码不能为空").show();
		} else if (!(et_password.getText().toString().equals(et_rePassword.getText().toString()))) {
			ToastBuilder.instance.showShortText("密码不一致").show();
		} else if (et_incitation.getText().toString().equals(et_phone.getText().toString())) {
			ToastBuilder.instance.showShortText("邀请码不能为自己的手机号").show();
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * Request code passed when starting the scanner. onActivityResult branches on resultCode and
	 * data, not on this value.
	 */
	private int scanRequestCode = 200;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String phone = "";

		// With RESULT_OK, data is read as a contact URI. Otherwise, if any data came back, its
		// "result" extra is read as scanned text.
		if (resultCode == RESULT_OK) {
			ContentResolver contentResolver = getContentResolver();
			// 获取联系人
			Uri contactData = data.getData();
			// 查询获取的联系人名字
			Cursor cursor = managedQuery(contactData, null, null, null, null);
			// The contact's _ID is read from the first row and used as the CONTACT_ID filter in
			// the phone-number query.
			cursor.moveToFirst();
			// 获取联系人数据
			String contactsIds = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

			//得到通过一个联系人数据的联系方式
			Cursor cursorPhone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactsIds, null, null);

			//循环得到该人的所有电话号码
			while (cursorPhone.moveToNext()) {
				// Each number found overwrites the invitation field with its spaces removed, so a
				// contact with several numbers leaves the last one in the field.
				phone = cursorPhone.getString(cursorPhone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				et_incitation.setText(phone.replace(" ", ""));
			}
			cursorPhone.close();

		} else if (data != null) {

			//将二维码转换成判断条件
			Bundle extras = data.getExtras();
			// Scanned text is used only when it contains "scantype=1". Any other text gets a toast
			// saying it is not a personal card.
			String scanResult = extras.getString("result");
			LogUtils.debug(scanResult);
			if (scanResult != null) {
				if (scanResult.contains("scantype=1")) {
					int phoneIndex = scanResult.indexOf("phone=");
					if (phoneIndex != -1) {
						// Takes the text between the first "=" after "phone" and the next "=". For
						// "scantype=1&phone=12345678901" this gives "12345678901". If "phone=" is
						// absent, phone stays "" and the field is cleared.
						phone = scanResult.substring(phoneIndex).split("=")[1];
					}
					//填入二维码中的手机号
					et_incitation.setText(phone);
				} else {
					Toast.makeText(mContext, "您扫的不是个人名片", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes any pending tick, so countdownRunnable does not keep running on the button after
		// the activity is gone.
		btn_getSecurity.removeCallbacks(countdownRunnable);
	}
}
