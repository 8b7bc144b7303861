/* Stand-in for the Boxing picker (not served by any registry): the system picker that stands in for
 * Boxing's screen does not crop, so the app's cropper is accepted and never called. */
package com.bilibili.boxing;

import com.bilibili.boxing.loader.IBoxingCrop;

public class BoxingCrop {
    private static final BoxingCrop INSTANCE = new BoxingCrop();

    public static BoxingCrop getInstance() {
        return INSTANCE;
    }

    public void init(IBoxingCrop crop) {
    }
}
