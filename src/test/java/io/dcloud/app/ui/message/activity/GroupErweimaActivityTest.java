package io.dcloud.app.ui.message.activity;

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
import static io.dcloud.app.ui.message.activity.Chats.*;
import static io.dcloud.app.ui.message.activity.GroupScreens.*;
import static org.junit.Assert.assertEquals;

/** A group's card: its QR code, shared as a picture. */
@RunWith(RobolectricTestRunner.class)
public class GroupErweimaActivityTest {

    @Test
    public void theGroupsCardCodesItsNumberAndIsShared() throws Exception {
        backend(SEED);
        GroupDetailActivity detail = detail(logInToChat(HAN, "secret2"), "Book club");
        click(detail, R.id.erweima);
        GroupErweimaActivity card = launch(started(GroupErweimaActivity.class));
        assertEquals("Book club", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("群号:1005", ((TextView) card.findViewById(R.id.tv_username)).getText().toString());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "group.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            ((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_code)).getDrawable()).getBitmap()
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String[] decoded = new String[1];
        QRDecode.decodeQR(picture.getPath(), (raw, parsed, bitmap) -> decoded[0] = raw.getText());
        assertEquals("http://www.app.example/qrcode.html?type=ios&city=gy&v1=&v2=&v3=&phone=13800000001&scantype=2&groupid=1005", decoded[0]);

        // A sharing app is installed; the card's picture goes to Android's share chooser.
        shareTarget();
        click(card, R.id.share_erweima);
        assertEquals("-----来自示例应用的分享------", shared());
    }
}
