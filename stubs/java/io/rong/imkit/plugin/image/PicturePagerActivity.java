/* Stand-in for RongCloud IMKit's picture viewer (not served by any registry): shows the picture of
 * the image message given in the "message" extra (its uploaded URL, else its local file) over the
 * whole screen. The app's manifest gives it the picture-pager action that ImageMessageProvider
 * starts. */
package io.rong.imkit.plugin.image;

import android.app.Activity;
import android.os.Bundle;

import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class PicturePagerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AsyncImageView image = new AsyncImageView(this);
        image.setId(android.R.id.icon);
        setContentView(image);
        ImageMessage content = (ImageMessage) ((Message) getIntent().getParcelableExtra("message")).getContent();
        image.setResource(content.getMediaUrl() != null ? content.getMediaUrl() : content.getLocalPath());
    }
}
