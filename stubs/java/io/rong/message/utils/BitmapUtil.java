/* Stand-in for RongCloud IMLib's BitmapUtil (not served by any registry): decodes a base64
 * thumbnail. */
package io.rong.message.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

public class BitmapUtil {

    /** The decoded image, or null for an empty string or bytes that are not an image. */
    public static Bitmap getBitmapFromBase64(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
