/* Stand-in for the Umeng share SDK (not served by any registry): instead of the platforms' SDKs,
 * share() and open() hand the text, the link and the image to Android's share sheet. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMWeb web;
    private UMImage image;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /** The share sheet lists every app that takes the content; the first platform names the result. */
    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        platform = list.length > 0 ? list[0] : null;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        open();
    }

    public void open() {
        if (listener != null) {
            listener.onStart(platform);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        StringBuilder body = new StringBuilder();
        append(body, text);
        if (web != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            append(body, web.getTitle());
            append(body, web.getDescription());
            append(body, web.toUrl());
        }
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        send.setType("text/plain");
        if (image != null) {
            Bitmap bitmap = image.asBitmap();
            String uri = bitmap == null ? null
                    : MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, null, null);
            if (uri != null) {
                send.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
                send.setType("image/*");
            }
        }
        if (send.resolveActivity(activity.getPackageManager()) == null) {
            if (listener != null) {
                listener.onError(platform, new ActivityNotFoundException("no app takes " + send.getType()));
            }
            return;
        }
        activity.startActivity(Intent.createChooser(send, null));
        if (listener != null) {
            listener.onResult(platform);
        }
    }

    private static void append(StringBuilder body, String line) {
        if (line != null && line.length() > 0) {
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append(line);
        }
    }
}
