/* Stand-in for RongCloud IMKit's DefaultExtensionModule (not served by any registry): the kit's
 * default input-bar plugins: 图片 (a picture picked with the system picker, sent as an
 * ImageMessage), 位置 (the device's last known location from Android's LocationManager, sent as a
 * LocationMessage) and 文件 (a file picked with the system picker, sent as a FileMessage). Picked
 * content is copied into the app's cache before it is sent. */
package io.rong.imkit;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;

public class DefaultExtensionModule implements IExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = new ArrayList<>();
        plugins.add(new PickPlugin("图片", "image/*", android.R.drawable.ic_menu_gallery));
        plugins.add(new LocationPlugin());
        plugins.add(new PickPlugin("文件", "*/*", android.R.drawable.ic_menu_save));
        return plugins;
    }

    /** Sends what the system picker gives: a picture as an image message, anything else as a file. */
    static class PickPlugin implements IPluginModule {

        private final String title;
        private final String mimeType;
        private final int icon;
        private Context context;
        private RongExtension extension;

        PickPlugin(String title, String mimeType, int icon) {
            this.title = title;
            this.mimeType = mimeType;
            this.icon = icon;
        }

        @Override
        public Drawable obtainDrawable(Context context) {
            return ContextCompat.getDrawable(context, icon);
        }

        @Override
        public String obtainTitle(Context context) {
            return title;
        }

        @Override
        public void onClick(Fragment currentFragment, RongExtension extension) {
            context = currentFragment.getActivity().getApplicationContext();
            this.extension = extension;
            extension.startActivityForPluginResult(new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType)
                    .addCategory(Intent.CATEGORY_OPENABLE), 1, this);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (resultCode != android.app.Activity.RESULT_OK || data == null || data.getData() == null) {
                return;
            }
            File file = copy(context, data.getData());
            if (file == null) {
                Toast.makeText(context, "无法读取所选文件", Toast.LENGTH_SHORT).show();
                return;
            }
            MessageContent content = mimeType.startsWith("image/") ? ImageMessage.obtain(Uri.fromFile(file), Uri.fromFile(file))
                    : FileMessage.obtain(Uri.fromFile(file));
            RongIM.getInstance().sendMediaMessage(Message.obtain(extension.getTargetId(), extension.getConversationType(), content),
                    null, null, null);
        }
    }

    /** Sends the last known location of the device (GPS, else network). */
    static class LocationPlugin implements IPluginModule {

        @Override
        public Drawable obtainDrawable(Context context) {
            return ContextCompat.getDrawable(context, android.R.drawable.ic_menu_mylocation);
        }

        @Override
        public String obtainTitle(Context context) {
            return "位置";
        }

        @Override
        public void onClick(Fragment currentFragment, RongExtension extension) {
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
            if (!PermissionCheckUtil.requestPermissions(currentFragment.getActivity(), permissions)) {
                return;
            }
            LocationManager locations = (LocationManager) currentFragment.getActivity().getSystemService(Context.LOCATION_SERVICE);
            Location fix = null;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (fix == null && locations.isProviderEnabled(provider)) {
                    fix = locations.getLastKnownLocation(provider);
                }
            }
            if (fix == null) {
                Toast.makeText(currentFragment.getActivity(), "无法获取位置", Toast.LENGTH_SHORT).show();
                return;
            }
            String poi = String.format(Locale.ROOT, "%.5f,%.5f", fix.getLatitude(), fix.getLongitude());
            RongIM.getInstance().sendMessage(Message.obtain(extension.getTargetId(), extension.getConversationType(),
                    LocationMessage.obtain(fix.getLatitude(), fix.getLongitude(), poi, null)), null, null, null);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }
    }

    /** The picked content copied into the cache under its display name, or null when unreadable. */
    private static File copy(Context context, Uri uri) {
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // a file: uri has no columns; its last segment is the name
        }
        File file = new File(new File(context.getCacheDir(), "rong"), System.currentTimeMillis() + "/" + name);
        file.getParentFile().mkdirs();
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
