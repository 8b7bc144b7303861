package io.dcloud.app.ui.main.activity;

import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older scan screen (ScannerActivity2 is the one the app opens); it works when started. */
@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

    @Test
    public void aScannedCodeIsHandedBackAsTheResult() throws Exception {
        backend("{}");
        ScannerActivity scanner = launch(ScannerActivity.class);
        assertEquals("扫一扫", scanner.getmCustomTitleTextView().getText().toString());

        // What the camera scanner reports when it reads a code.
        scanner.OnScannerCompletion(new Result("scantype=1&phone=13800000001", null, null, BarcodeFormat.QR_CODE), null, null);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("scantype=1&phone=13800000001", shadowOf(scanner).getResultIntent().getStringExtra("result"));
    }
}
