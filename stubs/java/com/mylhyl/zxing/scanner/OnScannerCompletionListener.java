/* Stand-in for the mylhyl zxing scanner (not served by any registry): a decoded code. */
package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface OnScannerCompletionListener {

    /** rawResult and parsedResult are null when nothing could be decoded. */
    void OnScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
