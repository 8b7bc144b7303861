/*
 * Scans QR codes with a ScannerView, either from the camera or from a photo picked in the gallery.
 * Both routes end in OnScannerCompletion, because the decoded photo is reported back through this
 * activity as the listener. That callback vibrates, returns the text under "result" with result
 * code 99 and finishes. The flash button flips isChecked to track which state the next tap asks
 * for. Scanner pause and resume follow the activity's own.
 */
package io.dcloud.app.ui.message.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.mylhyl.zxing.scanner.ScannerView;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.decode.QRDecode;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseActivity;
import io.dcloud.app.utils.ThrottledClickListener;
import io.dcloud.app.utils.FileCompressor;

public class ScannerActivity2 extends BaseActivity implements OnScannerCompletionListener {
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 273;
    private static final int REQUEST_PHOTO_ALBUM = 1;

    @BindView(R.id.scanner_view)
    ScannerView mScannerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_choice_photo)
    TextView tvChoicePhoto;
    @BindView(R.id.tv_choice_light)
    TextView tvChoiceLight;
    private boolean isChecked = true;
    /**
     * Used as the result code instead of RESULT_OK, so the launching screen must compare against
     * 99.
     */
    private int PHOTO_OK=99;

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanner2;
    }

    @Override
    protected void initView() {
        toolbar.setBackgroundColor(Color.parseColor("#33000000"));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        getmCustomTitleTextView().setText("扫一扫");
        mScannerView.setOnScannerCompletionListener(this);
        mScannerView.setLaserLineResId(R.drawable.scan_icon_scanline);

        //相册
        tvChoicePhoto.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Without the permission, a tap only asks for it. The album opens only on a tap
                // made after the permission is granted.
                if (ContextCompat.checkSelfPermission(ScannerActivity2.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    //申请WRITE_EXTERNAL_STORAGE权限
                    ActivityCompat.requestPermissions(ScannerActivity2.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXTERNAL_STORAGE);

                } else {
                    Intent photoIntent = new Intent(Intent.ACTION_PICK);
                    photoIntent.setType("image/*");
                    startActivityForResult(photoIntent, REQUEST_PHOTO_ALBUM);

                }

            }
        });

        //闪光灯
        tvChoiceLight.setOnClickListener(new ThrottledClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Trace: the first tap calls toggleLight(true), shows the open icon and sets
                // isChecked to false. The second tap takes the else branch with false, shows the
                // close icon and sets isChecked back to true.
                mScannerView.toggleLight(isChecked);
                Drawable drawable;
                if (isChecked) {
                    drawable = getResources().getDrawable(R.drawable.ic_light_open);
                    // setCompoundDrawables draws the drawable at its bounds, so without setBounds
                    // the icon would have zero size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvChoiceLight.setCompoundDrawables(null, drawable, null, null);
                    isChecked = false;
                } else {
                    mScannerView.toggleLight(isChecked);
                    drawable = getResources().getDrawable(R.drawable.ic_light_close);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvChoiceLight.setCompoundDrawables(null, drawable, null, null);
                    isChecked = true;
                }

            }
        });
    }

    @Override
    public void OnScannerCompletion(Result result, ParsedResult parsedResult, Bitmap bitmap) {
        //播放震动,并关闭页面
        vibrate();
        //关闭页面，返回值
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // A null result still finishes the screen, returning an empty string rather than leaving
        // out the extra.
        if (result==null){
            bundle.putString("result", "");
        }else {
            bundle.putString("result", result.getText());

        }
        intent.putExtras(bundle);
        this.setResult(PHOTO_OK, intent);
        finish();

    }

    @Override
    protected void onResume() {
        // The scanner view resumes before super and pauses before super in onPause.
        mScannerView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mScannerView.onPause();
        super.onPause();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds.
        vibrator.vibrate(200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PHOTO_ALBUM:
                // resultCode is not checked, so any non-null data is decoded and a pick that
                // returns no data does nothing.
                if (data != null) {
                    // The picked content Uri is turned into a file path for QRDecode. A successful
                    // decode arrives in OnScannerCompletion like a camera scan.
                    QRDecode.decodeQR(FileCompressor.getFilePath(this, data.getData()), this);
                }
                break;

        }

    }

}
