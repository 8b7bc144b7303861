/* Stand-in for the Boxing picker (not served by any registry): where a crop is written. No caller
 * sets a maximum size, so both stay 0 (no limit). */
package com.bilibili.boxing.model.config;

import android.net.Uri;

public class BoxingCropOption {
    private final Uri destination;

    public BoxingCropOption(Uri destination) {
        this.destination = destination;
    }

    public Uri getDestination() {
        return destination;
    }

    public int getMaxWidth() {
        return 0;
    }

    public int getMaxHeight() {
        return 0;
    }
}
