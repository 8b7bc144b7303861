/* Stand-in for the Boxing picker (not served by any registry): shrinks an image into the picker's
 * cache folder (BitmapFactory sampling, then JPEG at quality 80), handing the work to the Luban
 * stand-in. */
package com.bilibili.boxing.utils;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import top.zibin.luban.Luban;

public class ImageCompressor {
    private final Context context;

    public ImageCompressor(Context context) {
        this.context = context;
    }

    public File compress(File file) throws IOException {
        File out = new File(BoxingFileHelper.getCacheDir(context), "compress_" + System.currentTimeMillis() + ".jpg");
        return Luban.compress(file, out, 80);
    }
}
