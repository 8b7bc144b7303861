/* Stand-in for the Boxing picker (not served by any registry): a picked file. */
package com.bilibili.boxing.model.entity;

public abstract class BaseMedia {
    protected String mPath;

    public BaseMedia(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }
}
