package io.dcloud.app.view.scan;

import android.app.Activity;

import com.mylhyl.zxing.scanner.ScannerView;

import io.dcloud.app.R;

/**
 * Handle on the QR scanner of a scan screen (its R.id.scanner_view), used to stop scanning while
 * the screen turns to something else. On a screen without a scanner it does nothing.
 */
public class ScanHelper {

    private final ScannerView scannerView;

    public ScanHelper(Activity activity) {
        scannerView = (ScannerView) activity.findViewById(R.id.scanner_view);
    }

    /**
     * Stops the scanner's camera preview and decoding.
     */
    public void stop() {
        if (scannerView != null) {
            scannerView.onPause();
        }
    }
}
