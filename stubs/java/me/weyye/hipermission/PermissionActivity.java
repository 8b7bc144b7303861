/* Stand-in for HiPermission (not served by any registry): a screen without a view that asks Android
 * for the permissions and reports the answers to the waiting callback. */
package me.weyye.hipermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;

public class PermissionActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {
    static final String EXTRA_PERMISSIONS = "me.weyye.hipermission.permissions";
    static PermissionCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ArrayList<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[0]), 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback listener = callback;
        callback = null;
        finish();
        if (listener == null) {
            return;
        }
        boolean allGranted = permissions.length > 0;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                listener.onGuarantee(permissions[i], i);
            } else {
                allGranted = false;
                listener.onDeny(permissions[i], i);
            }
        }
        if (allGranted) {
            listener.onFinish();
        } else {
            listener.onClose();
        }
    }
}
