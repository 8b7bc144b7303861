/* Stand-in for the image.compress.core compressor (coordinates unknown, not served): the outcome of
 * a compression. */
package image.compress.core;

import java.io.File;

public interface CompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
