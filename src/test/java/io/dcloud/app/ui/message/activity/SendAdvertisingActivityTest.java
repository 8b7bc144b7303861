package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static io.dcloud.app.ui.message.activity.PrivateRedPacketActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An ad red packet sent to a group from the chat's 广告红包 plugin. */
@RunWith(RobolectricTestRunner.class)
public class SendAdvertisingActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = backend("{" + USERS.replace(", \"user_full_name\": \"Li Lei\"", PAYING) + ", \"withdrawals\": [{\"user_id\": \"7\"}],"
                + " \"group_members\": [{\"group_id\": \"5\", \"phone\": \"13800000001\"}, {\"group_id\": \"5\", \"phone\": \"13800000002\"}]}");
    }

    /** The filled form, with the picture the content screen hands back. */
    private static SendAdvertisingActivity fill(String money) throws Exception {
        SendAdvertisingActivity send = openPlugin("GROUP", "5", "广告红包", SendAdvertisingActivity.class);
        type(send, R.id.ed_biaoti, "新店开业");
        type(send, R.id.ed_xiangjinbi, money);
        type(send, R.id.ed_num, "5");
        click(send, R.id.tv_content);
        Intent content = started(ContentActivity.class);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(send).receiveResult(content, 1, new Intent().putExtra("imgpath", picture.getPath()));
        return send;
    }

    @Test
    public void thePaidAdIsUploadedAndReachesTheGroup() throws Exception {
        SendAdvertisingActivity send = fill("100");
        click(send, R.id.tv_send);
        enterPin("123456");
        waitFor("the ad sent", () -> send.isFinishing());
        assertEquals("900", backend.table("users").get(0).getAsJsonObject().get("money").getAsString());
        String picture = backend.table("red_packets").get(0).getAsJsonObject().get("Url").getAsString();
        assertTrue(backend.file(picture) != null);

        ConversationActivity received = openChat(logInToChat(HAN, "secret2"), "group", "5", "Club", "新店开业");
        clickMessage(received, "新店开业");
        assertEquals(picture, ((io.dcloud.H5D1FB38E.ui.message.module.message.AdRedPacketMessage) started(AdPacketActivity.class)
                .getParcelableExtra("message")).getAd_Pic());
    }

    @Test
    public void tooLittleMoneyOrTooSmallSharesAreRefused() throws Exception {
        SendAdvertisingActivity send = fill("99");
        click(send, R.id.tv_send);
        assertTrue(ShadowToast.showedToast("平均每个红包数量必须大于20享金币"));
        type(send, R.id.ed_xiangjinbi, "5000");
        click(send, R.id.tv_send);
        enterPin("123456");
        waitForToast("余额不足");
        assertFalse(send.isFinishing());
        assertEquals(0, backend.table("red_packets").size());
    }
}
