package io.dcloud.app.ui.me.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.mylhyl.zxing.scanner.decode.QRDecode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.shareTarget;
import static io.dcloud.app.ui.PageDriver.shared;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyErWeiMaActivityTest {

    @Test
    public void myCardShowsAQrCodeOfMyPhoneAndIsShared() throws Exception {
        backend(MeTab.USERS);
        MyErWeiMaActivity card = MeTab.reach("13800000001", "secret1", R.id.erweima, MyErWeiMaActivity.class);
        assertEquals("Li Lei", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((TextView) card.findViewById(R.id.tv_username)).getText().toString().endsWith("号:13800000001"));

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_code)).getDrawable()).getBitmap()
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String[] decoded = new String[1];
        QRDecode.decodeQR(picture.getPath(), (raw, parsed, bitmap) -> decoded[0] = raw.getText());
        assertEquals("http://www.qrcode-host.example/qrcode.html?type=ios&city=gy&v1=&v2=&v3=&scantype=1&phone=13800000001", decoded[0]);

        // A sharing app is installed; the card goes to Android's share chooser.
        shareTarget();
        click(card, R.id.share_erweima);
        assertTrue(shared().endsWith("的分享------"));
    }
}
