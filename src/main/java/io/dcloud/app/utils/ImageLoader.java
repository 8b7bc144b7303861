package io.dcloud.app.utils;

import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.dcloud.app.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Glide 图片加载工具类
 */
public class ImageLoader {

    /**
     * 加载时显示相应占位图片信息
     */
    private static int loadingPlaceholder = R.drawable.ic_image_loading;

    /**
     * 加载错误时显示相应图片信息
     */
    private static int errorPlaceholder = R.drawable.ic_empty_picture;

    /**
     * Skips the memory cache but keeps both source and resized images on disk. A 0.3-scale
     * thumbnail shows first and animation is off.
     */
    public static void load(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(loadingPlaceholder)
                .error(errorPlaceholder)
                .thumbnail(0.3f)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Same as load, but shows the chatroom default image on error.
     */
    public static void loadWithChatroomError(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(loadingPlaceholder)
                .error(R.drawable.default_chatroom)
                .thumbnail(0.3f)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * asGif makes the load fail when the URL is not a GIF. No error image is set here.
     */
    public static void loadGif(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).asGif().into(imageView);
    }

    /**
     * The caller chooses the placeholder, and the shared error image applies.
     */
    public static void loadWithPlaceholder(Context context, ImageView imageView, String url, int placeholderResId) {
        Glide.with(context).load(url).placeholder(placeholderResId).diskCacheStrategy(DiskCacheStrategy.ALL).error(errorPlaceholder).dontAnimate().into(imageView);
    }

    public static void loadWithError(Context context, ImageView imageView, String url, int errorResId) {
        Glide.with(context).load(url).error(errorResId).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(imageView);
    }

    /**
     * The bitmap transform is applied to the loaded image, and the shared error image shows on
     * failure.
     */
    public static void loadBlurred(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).error(errorPlaceholder)
                .bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(context, Glide.get(context).getBitmapPool()))
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(imageView);
    }

    public static void loadBlurredWithError(Context context, ImageView imageView, String url, int errorResId) {
        Glide.with(context).load(url).error(errorResId)
                .bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(context, Glide.get(context).getBitmapPool()))
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                .into(imageView);
    }

    /**
     * Corners are rounded with radius 30 and margin 0 on all four corners.
     */
    public static void loadRounded(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).error(errorPlaceholder)
                .centerCrop().bitmapTransform(new RoundedCornersTransformation(context, 30, 0, RoundedCornersTransformation.CornerType.ALL)).dontAnimate().into(imageView);
    }

    public static void loadCircle(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).error(errorPlaceholder)
                .centerCrop().bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation(context)).dontAnimate().into(imageView);
    }

    /**
     * Glide requires clearDiskCache off the main thread, so the clear runs on a new thread when
     * called from the main thread.
     */
    public static void clearCache(Context context) {
        clearDiskCacheSafely(context);
    }

    /**
     * On the main looper the clear runs on a new thread; on any other thread it runs inline. An
     * exception thrown inside the new thread is not caught by this try.
     */
    private static void clearDiskCacheSafely(final Context context) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
