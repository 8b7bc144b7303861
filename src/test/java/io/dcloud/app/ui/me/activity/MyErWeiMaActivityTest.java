package io.dcloud.app.ui.me.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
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
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyErWeiMaActivityTest {

    @Test
    public void myCardShowsAQrCodeOfMyPhoneAndIsShared() throws Exception {
        backend(MeTab.USERS);
        MyErWeiMaActivity card = MeTab.reach("13800000001", "secret1", R.id.erweima, MyErWeiMaActivity.class);
        assertEquals("Li Lei", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("悦途号:13800000001", ((TextView) card.findViewById(R.id.tv_username)).getText().toString());

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_code)).getDrawable()).getBitmap()
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String[] decoded = new String[1];
        QRDecode.decodeQR(picture.getPath(), (raw, parsed, bitmap) -> decoded[0] = raw.getText());
        assertEquals("http://www.qrcode-host.example/qrcode.html?type=ios&city=gy&v1=&v2=&v3=&scantype=1&phone=13800000001", decoded[0]);

        // A sharing app is installed; the card goes to Android's share chooser.
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "com.example.chat";
        sharer.activityInfo.name = "com.example.chat.Share";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);
        click(card, R.id.share_erweima);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("-----来自悦途的分享------", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
