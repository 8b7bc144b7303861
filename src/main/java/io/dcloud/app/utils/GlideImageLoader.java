package io.dcloud.app.utils;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.dcloud.app.R;

public class GlideImageLoader implements com.bilibili.boxing.loader.IBoxingMediaLoader {

    @Override
    public void displayThumbnail(@NonNull ImageView imageView, @NonNull String url, int width, int height) {
        url = "file://" + url;
        // An IllegalArgumentException raised while starting the load is swallowed, and the view is
        // left as it was.
        try {
            Glide.with(imageView.getContext())
                    .load(url)
                    .placeholder(R.drawable.ic_image_loading)
                    .crossFade()
                    .centerCrop()
                    .override(width, height)
                    .into(imageView);
        } catch (IllegalArgumentException e) {

        }
    }

    @Override
    public void displayRaw(@NonNull final ImageView imageView, @NonNull String path, int width, int height, final com.bilibili.boxing.loader.IBoxingCallback callback) {
        path = "file://" + path;
        BitmapTypeRequest<String> loadBitmap = Glide.with(imageView.getContext())
                .load(path)
                .asBitmap();
        // When either dimension is 0 or less no override is set, and Glide sizes the bitmap from
        // the target view.
        if (width > 0 && height > 0) {
            loadBitmap.override(width,height);
        }

        // Returning true from a listener method tells Glide the event is handled, so Glide does
        // not put the bitmap or an error drawable on the view itself.
        loadBitmap.listener(new RequestListener() {
            @Override
            public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                // The untyped listener methods cast their arguments and forward to the typed
                // helpers below.
                return onLoadFailed(e, (String) model, target, isFirstResource);
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                return onLoadReady((Bitmap) resource, (String) model, target, isFromMemoryCache, isFirstResource);
            }

            public boolean onLoadFailed(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                if (callback != null) {
                    callback.onFail(e);
                    return true;
                }
                return false;
            }

            public boolean onLoadReady(Bitmap resource, String model, Target<Bitmap> target,
                                          boolean isFromMemoryCache, boolean isFirstResource) {
                // With a callback, the bitmap is put on the view here before onSuccess; without
                // one, false lets into(imageView) set it as usual.
                if (resource != null && callback != null) {

                    imageView.setImageBitmap(resource);
                    callback.onSuccess();
                    return true;
                }
                return false;
            }
        }).into(imageView);
    }
}
