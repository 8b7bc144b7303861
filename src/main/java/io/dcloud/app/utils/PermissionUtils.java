package io.dcloud.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import io.dcloud.app.R;
import io.dcloud.app.view.scan.ScanHelper;

import java.io.File;

/**
 * Static helpers that check a runtime permission and start the matching system screen when it is
 * granted. Otherwise they show an explanation dialog.
 */
public class PermissionUtils {

	/**
	 * Replaced on every showPermissionRationale call, so it always holds the most recent builder.
	 */
	private static AlertDialog.Builder dialogBuilder;
    private static ScanHelper scanHelper;

    /**
     * 检查读取存储权限，已授权则打开相册选择图片
     */
    private static boolean pickImage(Activity context) {
        boolean isPermission = false;
        try {
            // A new ScanHelper is created on each call and kept in the static field.
            scanHelper=new ScanHelper(context);
            // Below Jelly Bean the storage check is skipped and the picker opens directly.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                scanHelper.stop();
                // This only shows the dialog, whose buttons just dismiss it. No permission request
                // is made here.
                PermissionUtils.showPermissionRationale(android.Manifest.permission.READ_EXTERNAL_STORAGE, context.getString(R.string.permission_read_storage_rationale), 101, context);
            } else {
                Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // The picked image arrives in onActivityResult with request code 0.
                context.startActivityForResult(pickIntent, 0);
                isPermission = true;
            }
        } catch (Exception e) {
            // Any exception, including one from ScanHelper, makes the method return false.
            Log.i("Tag", "摄像头权限申请出现异常！");
        }
        return isPermission;
    }
	/**
	 * Returns 0 when storage permission is missing and the dialog was shown, 1 when the camera was
	 * launched or savePath is "1", and 3 when no camera could be opened.
	 */
	public static int takePhoto(String savePath,Activity activity){
     int result = 0; // 0=request, 1=success, 3=not_support
     // This opens and releases the camera, so it reports 3 whenever the camera cannot be opened,
     // for example while another component holds it.
     if(PermissionUtils.isCameraAvailable()){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
          PermissionUtils.showPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, activity.getString(R.string.permission_write_storage_rationale), 102, activity);
        } else {
         // A savePath of "1" skips launching the camera but still returns 1.
         if(!"1".equals(savePath)){
          Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          // With a null savePath no EXTRA_OUTPUT is set, so the camera app returns only a small
          // bitmap in the result data.
          if (savePath != null) intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(savePath)));
          // The photo result arrives with request code 1.
          activity.startActivityForResult(intent, 1);
         }
          result = 1;
        }
      }else{
        Log.i("Tag", "当前APP没有摄像头权限弹层，或者其他相关提示");
        // The empty permission name and request code 0 make this dialog purely informational.
        PermissionUtils.showPermissionRationale("", "请在手机应用管理设置相机权限！", 0, activity);
        result =3;
      }
      return result;
  }

    /**
     * 检测是否支持拍照
     */
    public static boolean isCameraAvailable() {
        Camera mCamera = null;
        boolean available = true;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            /**
             * 当获取摄像头或者获取参数出错，说明摄像头不支持
             */
            available = false;
        }
        // Release runs whenever open succeeded, even if a later step threw, so the camera is not
        // left locked.
        if (mCamera != null) {
            /**
             * 记得关闭
             */
            mCamera.release();
        }
        return available;
    }

    /**
     * 检查拨号权限，已授权则直接拨打电话
     */
    public static boolean callPhone(String tel,Activity activity) {
        boolean isPermission = false;
        // Unlike the storage checks, this one has no SDK version guard.
        if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            /*没有授权*/
            Log.i("Tag", "电话权限拒接");
            PermissionUtils.showPermissionRationale(android.Manifest.permission.CALL_PHONE, activity.getString(R.string.permission_write_tel), 0, activity);
        } else {
            Log.i("Tag", "电话权限接收");
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "12345678900"));
            activity.startActivity(intent);
            isPermission = true;
        }
        return isPermission;
    }

    /**
     * 检查相机权限，未授权时申请授权并弹出提示
     */
    public static final boolean checkCameraPermission(Activity activity) {
        boolean isPermission = false;
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            /*没有授权，申请授权*/
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.CAMERA}, 0);
            // The system permission prompt and this dialog are requested together, so both can
            // appear at once.
            PermissionUtils.showPermissionRationale(android.Manifest.permission.CAMERA, activity.getString(R.string.permission_write_gps), 0, activity);
        } else {
            isPermission = true;
        }
        return isPermission;
    }




    /**
     * 判断GPS或WIFI是否打开
     */
    public static final boolean isLocationEnabled(Context context) {
        LocationManager locationManager = ((LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE));
        // 获取GPS信息
        boolean isOpenGPS = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 通过WiFi或者移动基站获取的GPS定位信息
        boolean isOpenNetwork_or_WiFi = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // 判断是否开启定位信息
        if (isOpenGPS || isOpenNetwork_or_WiFi) {
            return true;
        } else {
            return false;
        }
    }

    // 向系统设置小部件发送广播
    public static final void triggerSettingsWidget(Context context) {
        final Intent intent = new Intent();
        intent.setClassName("com.android.settings",
                "com.android.settings.widget.SettingsAppWidgetProvider");
        intent.addCategory(Intent.CATEGORY_ALTERNATIVE);
        intent.setData(Uri.parse("custom:3"));
        try {
            PendingIntent.getBroadcast(context, 0, intent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }


    /*弹出权限说明对话框*/
    public static void showPermissionRationale(final String permissionName, String message, final int requestCode, final Activity activity) {
        dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder
                .setTitle(activity.getString(R.string.permission_title_rationale))
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("返回",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

}
