/* Stand-in for RongCloud IMKit's AsyncImageView (not served by any registry): an ImageView that
 * shows a local (file:// or content://) image by uri. Remote images come with the chat (later
 * issue); the stand-in has no default drawable of its own, so setDefaultDrawable clears the view. */
package io.rong.imkit.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AsyncImageView extends ImageView {

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResource(Uri uri) {
        setImageURI(uri);
    }

    public void setDefaultDrawable() {
        setImageDrawable(null);
    }
}
