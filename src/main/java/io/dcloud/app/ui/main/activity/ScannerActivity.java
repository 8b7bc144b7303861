/*
 * Shows a camera barcode scanner and hands the first decoded text back to the activity that
 * started it. initView registers this activity as the ScannerView's completion listener. When a
 * code is decoded, OnScannerCompletion vibrates, puts the raw text in the result bundle under
 * "result", sets RESULT_OK and finishes. onResume and onPause forward to the scanner view, so
 * scanning starts and stops with the activity.
 */
package io.dcloud.app.ui.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerView;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;

public class ScannerActivity extends BaseActivity implements OnScannerCompletionListener {

	@BindView(R.id.scanner_view)
	ScannerView mScannerView;
	@BindView(R.id.toolbar)
	Toolbar toolbar;

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_scanner;
	}

	@Override
	protected void initView() {
		toolbar.setBackgroundColor(Color.parseColor("#33000000"));
		toolbar.setNavigationIcon(R.drawable.ic_back);
		getmCustomTitleTextView().setText("扫一扫");
		//设置回调
		mScannerView.setOnScannerCompletionListener(this);
		//设置扫描线（拖动的图片）
		mScannerView.setLaserLineResId(R.drawable.scan_icon_scanline);
	}

	@Override
	public void OnScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
		vibrateOnScan();
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// The raw decoded text is passed back unchanged under "result", the same key that
		// RegisterActivity7 reads.
		bundle.putString("result", rawResult.getText());
		intent.putExtras(bundle);
		ScannerActivity.this.setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onResume() {
		//在activity的生命周期onResume中调用
		mScannerView.onResume();
		// The scanner view is resumed before super.onResume. In onPause, it is paused before
		// super.onPause.
		super.onResume();
	}

	@Override
	protected void onPause() {
		//在activity的生命周期onPause中调用
		mScannerView.onPause();
		super.onPause();
	}


	private void vibrateOnScan() {
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		// Vibrates for 200 milliseconds as feedback that the scan succeeded.
		vibrator.vibrate(200);
	}
}
