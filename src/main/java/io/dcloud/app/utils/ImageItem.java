package io.dcloud.app.utils;

/**
 * One image of the device's gallery, as listed by AlbumHelper.
 */
public class ImageItem {
    public String imagePath;
}
