/*
 * Decodes an image file into a Bitmap shrunk by a power of two so that each side is 1000 pixels or
 * fewer. The file is read once for its dimensions only, and again for the pixels.
 */
package io.dcloud.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class BitmapLoader {

    public static int decodeCounter = 0;
    public static ArrayList<ImageItem> selectedImages = new ArrayList<>();

    public static Bitmap decodeSampled(String path) throws IOException {
        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(new File(path)));
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(bis, null, opt);
        bis.close();

        int level = 0; // 图像分辨率的等级
        // Example: a 4000x3000 image needs level 2 (4000 >> 2 = 1000, 3000 >> 2 = 750), so
        // inSampleSize becomes 4.
        while ((opt.outWidth >> level) > 1000 || (opt.outHeight >> level) > 1000) {
            level += 1;
        }

        // The bounds pass consumed the first stream, so the file is opened again.
        BufferedInputStream bis2 = new BufferedInputStream(new FileInputStream(new File(path)));

        opt.inSampleSize = (int) Math.pow(2.0, level);
        // 根据需求进一步加载压缩图像
        opt.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeStream(bis2, null, opt);
        bis2.close();
        return bitmap;
    }


}
