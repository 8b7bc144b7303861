package io.dcloud.app.utils;

import java.util.List;

/**
 * Groups images under a folder name; count starts at zero.
 */
public class ImageFolder {
    public String name;
    public List<ImageItem> images;
    public int count = 0;
}
