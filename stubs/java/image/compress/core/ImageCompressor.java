/* Stand-in for the image.compress.core compressor (coordinates unknown, not served): a Luban-shaped
 * API, so it hands the work to the Luban stand-in (a worker thread shrinks the image into the cache
 * folder; the listener hears on the main thread). */
package image.compress.core;

import android.content.Context;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageCompressor {
    private final Luban.Builder luban;

    private ImageCompressor(Context context) {
        luban = Luban.with(context);
    }

    public static ImageCompressor with(Context context) {
        return new ImageCompressor(context);
    }

    public ImageCompressor load(File file) {
        luban.load(file);
        return this;
    }

    public ImageCompressor setCompressListener(final CompressListener listener) {
        luban.setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onSuccess(File file) {
                listener.onSuccess(file);
            }

            @Override
            public void onError(Throwable e) {
                listener.onError(e);
            }
        });
        return this;
    }

    public void launch() {
        luban.launch();
    }
}
