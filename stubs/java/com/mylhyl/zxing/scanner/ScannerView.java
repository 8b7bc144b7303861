/* Stand-in for the mylhyl zxing scanner (not served by any registry): the camera preview is left
 * out, so this is an empty frame; starting, stopping, the torch and the laser line do nothing and
 * the listener is never called (pictures are decoded with QRDecode). */
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScannerView extends FrameLayout {

    public ScannerView(Context context) {
        super(context);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
    }

    public void setLaserLineResId(int resId) {
    }

    public void toggleLight(boolean on) {
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
