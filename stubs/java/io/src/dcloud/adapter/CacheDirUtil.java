/* Stand-in for the HTML5 web runtime's CacheDirUtil (vendor SDK, not served by any registry): only
   getDefaultImage, the placeholder image (a drawable resource id) shown while a picture loads. */
package io.src.dcloud.adapter;

import android.content.Context;

public class CacheDirUtil {
    public static int getDefaultImage(Context context) {
        return android.R.drawable.ic_menu_gallery;
    }
}
