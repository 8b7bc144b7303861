/* Stand-in for RongCloud IMKit's AsyncImageView (not served by any registry): an ImageView that
 * shows an image by uri (a local file:// or content:// one, or a remote http one), read and decoded
 * on a worker thread. The stand-in has no default drawable of its own, so setDefaultDrawable clears
 * the view. */
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class AsyncImageView extends ImageView {

    /** The uri shown last. */
    private Uri resource;

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResource(final Uri uri) {
        resource = uri;
        setImageDrawable(null);
        if (uri == null) {
            return;
        }
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = uri.toString().startsWith("http") ? new URL(uri.toString()).openStream()
                    : getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // not shown
            }
            final Bitmap image = bitmap;
            post(() -> {
                if (uri.equals(resource) && image != null) {
                    setImageBitmap(image);
                }
            });
        }).start();
    }

    public void setDefaultDrawable() {
        resource = null;
        setImageDrawable(null);
    }
}
