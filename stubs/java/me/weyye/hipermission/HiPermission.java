/* Stand-in for HiPermission (not served by any registry): asks Android for the permissions not yet
 * granted (through PermissionActivity) and reports each one and the outcome. The library's own
 * explaining dialog is left out, so its title, message and styles have no effect. */
package me.weyye.hipermission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {
    /** Asked for when the caller names none. */
    private static final String[] DEFAULT_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA};

    private final Context context;
    private List<PermissionItem> items;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission title(String title) {
        return this;
    }

    public HiPermission msg(String msg) {
        return this;
    }

    public HiPermission animStyle(int styleId) {
        return this;
    }

    public HiPermission style(int styleId) {
        return this;
    }

    public HiPermission permissions(List<PermissionItem> items) {
        this.items = items;
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        List<String> wanted = new ArrayList<>();
        if (items == null) {
            for (String permission : DEFAULT_PERMISSIONS) {
                wanted.add(permission);
            }
        } else {
            for (PermissionItem item : items) {
                wanted.add(item.permission);
            }
        }
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : wanted) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onFinish();
            return;
        }
        PermissionActivity.callback = callback;
        context.startActivity(new Intent(context, PermissionActivity.class)
                .putStringArrayListExtra(PermissionActivity.EXTRA_PERMISSIONS, missing));
    }
}
