/* Stand-in for RongCloud IMKit's FileTypeUtils (not served by any registry): the icon of a file
 * type. The kit's icons are library resources, which the stand-in does not carry, so no icon (0)
 * is given. */
package io.rong.imkit.utils;

public class FileTypeUtils {

    public static int fileTypeImageId(String fileName) {
        return 0;
    }
}
