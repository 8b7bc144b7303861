/* Stand-in for the Boxing picker (not served by any registry): a picked image and its compressed
 * copy. */
package com.bilibili.boxing.model.entity.impl;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.ImageCompressor;

import java.io.File;
import java.io.IOException;

public class ImageMedia extends BaseMedia {
    private String mCompressPath;

    public ImageMedia(File file) {
        super(file.getAbsolutePath());
    }

    public boolean compress(ImageCompressor compressor) {
        try {
            mCompressPath = compressor.compress(new File(mPath)).getAbsolutePath();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The compressed copy is written by Bitmap.compress, which writes no EXIF, so there is nothing to remove. */
    public void removeExif() {
    }

    public String getCompressPath() {
        return mCompressPath;
    }

    public String getThumbnailPath() {
        return mCompressPath != null ? mCompressPath : mPath;
    }
}
