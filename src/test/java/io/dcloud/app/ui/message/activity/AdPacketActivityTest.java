package io.dcloud.app.ui.message.activity;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;
import io.dcloud.H5D1FB38E.ui.message.module.message.AdRedPacketMessage;
import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.MainActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static org.junit.Assert.assertEquals;

/** An ad red packet opened from the group chat: the ad, the claimed count, the claim after a while. */
@RunWith(RobolectricTestRunner.class)
public class AdPacketActivityTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        String ad = "{\"money\": \"60\", \"redPackerid\": \"4\", \"Bribery_Name\": \"13800000001\", \"message\": \"新店开业\", \"num\": \"2\","
                + " \"pic\": \"img/li.png\", \"ad_pic\": \"upload/1/ad.png\", \"bribery\": " + user(LI, "Li Lei", "img/li.png") + "}";
        backend = backend("{" + USERS.replace("]", ", {\"user_id\": \"11\", \"phone\": \"13900000011\", \"user_password\": \"pw\","
                + " \"user_full_name\": \"Wang\", \"money\": \"0\"}]") + ", \"group_members\": [{\"group_id\": \"5\", \"phone\": \"13800000001\"},"
                + " {\"group_id\": \"5\", \"phone\": \"13800000002\"}, {\"group_id\": \"5\", \"phone\": \"13900000011\"}],"
                + " \"red_packets\": [{\"ID\": 4, \"UserID\": \"7\", \"TotalMoney\": \"60\", \"Num\": \"2\", \"Type\": \"1\", \"Name\": \"新店开业\","
                + " \"GroupID\": \"5\", \"Advert\": true, \"Url\": \"upload/1/ad.png\"}],"
                + " \"rong_messages\": [" + message(1, LI, "GROUP", "5", "RCD:AdRedPackerMsg", ad) + "]}");
    }

    private static AdPacketActivity openAd(MainActivity main) {
        ConversationActivity chat = openChat(main, "group", "5", "Club", "新店开业");
        assertEquals(1, count(chat.findViewById(R.id.conversation), "60享金币，2个红包"));
        clickMessage(chat, "新店开业");
        AdPacketActivity ad = launch(started(AdPacketActivity.class));
        assertEquals("新店开业", ((TextView) ad.findViewById(R.id.tv_ad_title)).getText().toString());
        return ad;
    }

    @Test
    public void theClaimButtonComesAfterSixSecondsAndClaimsAShare() {
        AdPacketActivity ad = openAd(logInToChat(HAN, "secret2"));
        waitFor("the claimed count", () -> "60享金币，已领0/2个".equals(((TextView) ad.findViewById(R.id.redpacketdetail_tv)).getText().toString()));
        click(ad, R.id.iv_ad_packet);
        assertEquals("upload/1/ad.png", started(AdRedpacketDetailActivity.class).getStringExtra("url"));
        assertEquals(View.GONE, ad.findViewById(R.id.iv_get_packet).getVisibility());
        pass(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, ad.findViewById(R.id.iv_get_packet).getVisibility());

        click(ad, R.id.iv_get_packet);
        waitForScreen();
        assertEquals("1", started(RedPacketGetActivity.class).getStringExtra("flag"));
        assertEquals("130", backend.table("users").get(1).getAsJsonObject().get("money").getAsString());
    }

    @Test
    public void onceAllAreClaimedTheButtonGoesStraightToTheDetails() {
        backend.table("red_packet_claims").add(new com.google.gson.JsonParser().parse(
                "{\"ID\": 1, \"RedPacketID\": \"4\", \"UserID\": \"11\", \"RedPacketMoney\": \"30\", \"GetTime\": \"2026-01-01 10:00:00\"}"));
        backend.table("red_packet_claims").add(new com.google.gson.JsonParser().parse(
                "{\"ID\": 2, \"RedPacketID\": \"4\", \"UserID\": \"7\", \"RedPacketMoney\": \"30\", \"GetTime\": \"2026-01-01 10:00:00\"}"));
        AdPacketActivity ad = openAd(logInToChat(HAN, "secret2"));
        waitFor("the claimed count", () -> "60享金币，已领2/2个".equals(((TextView) ad.findViewById(R.id.redpacketdetail_tv)).getText().toString()));
        pass(Duration.ofSeconds(6));
        click(ad, R.id.iv_get_packet);
        AdRedPacketMessage shown = started(RedPacketGetActivity.class).getParcelableExtra("message");
        assertEquals("4", shown.getBribery_ID());
        assertEquals(2, backend.table("red_packet_claims").size());
    }
}
