package io.dcloud.app.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import backend.BackendServer;
import java.time.Duration;
import java.util.List;

import io.dcloud.H5D1FB38E.model.GetRedPacketModel;
import io.dcloud.H5D1FB38E.ui.message.adapter.RedPacketGetAdapter;
import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.ui.me.activity.RedPacketRecord;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.home.activity.Lists.row;
import static io.dcloud.app.ui.home.activity.Lists.texts;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Claiming a red packet from the chat, and its details. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketGetActivityTest {

    private BackendServer backend;

    /** Li Lei's packets: 1 of 100 coins to Han Meimei, 2 of 30 coins in twelve shares to group 5 (13 members). */
    @Before
    public void setUp() throws Exception {
        StringBuilder members = new StringBuilder("{\"group_id\": \"5\", \"phone\": \"13800000001\"}, {\"group_id\": \"5\", \"phone\": \"13800000002\"}");
        StringBuilder users = new StringBuilder();
        for (int i = 10; i <= 20; i++) {
            users.append(", {\"user_id\": \"").append(i).append("\", \"phone\": \"139000000").append(i).append("\", \"user_password\": \"pw\", \"user_full_name\": \"U")
                    .append(i).append("\", \"money\": \"0\"}");
            members.append(", {\"group_id\": \"5\", \"phone\": \"139000000").append(i).append("\"}");
        }
        String packet = "{\"money\": \"%s\", \"redPackerid\": \"%s\", \"Bribery_Name\": \"Li Lei\", \"message\": \"%s\","
                + " \"num\": \"%s\", \"pic\": \"img/li.png\", \"bribery\": " + user(LI, "Li Lei", "img/li.png") + "}";
        backend = backend("{" + USERS.replace("]", users + "]") + ", \"group_members\": [" + members + "], \"red_packets\": ["
                + "{\"ID\": 1, \"UserID\": \"7\", \"TotalMoney\": \"100\", \"Num\": \"1\", \"Type\": \"2\", \"Name\": \"恭喜发财\", \"ToUserPhone\": \"13800000002\"},"
                + "{\"ID\": 2, \"UserID\": \"7\", \"TotalMoney\": \"30\", \"Num\": \"12\", \"Type\": \"1\", \"Name\": \"大家好\", \"GroupID\": \"5\"}],"
                + " \"rong_messages\": [" + message(1, LI, "PRIVATE", HAN, "RCD:RedPackerMsg", String.format(packet, "100", "1", "恭喜发财", "1"))
                + ", " + message(2, LI, "GROUP", "5", "RCD:RedPackerMsg", String.format(packet, "30", "2", "大家好", "12")) + "]}");
    }

    @Test
    public void aPacketClaimedInTheChatGivesItsCoinsAndShowsItsDetails() {
        MainActivity main = logInToChat(HAN, "secret2");
        ConversationActivity chat = openChat(main, "private", LI, "Li Lei", "恭喜发财");
        assertEquals(1, count(chat.findViewById(R.id.conversation), "领取红包"));
        clickMessage(chat, "恭喜发财");
        waitForScreen();
        Intent details = started(RedPacketGetActivity.class);
        assertEquals("200", backend.table("users").get(1).getAsJsonObject().get("money").getAsString());
        assertEquals("1", backend.table("red_packet_claims").get(0).getAsJsonObject().get("RedPacketID").getAsString());

        // Claimed already: the details again, nothing claimed twice.
        pause(600);
        clickMessage(chat, "恭喜发财");
        waitForScreen();
        started(RedPacketGetActivity.class);
        assertEquals(1, backend.table("red_packet_claims").size());

        RedPacketGetActivity shown = launch(details);
        RecyclerView claims = shown.findViewById(R.id.getRedPacket_RecycleView);
        waitFor("the claim", () -> claims.getAdapter().getItemCount() >= 2);
        assertEquals(1, count(claims, "Han Meimei"));
        assertEquals(1, count(claims, "100"));
        assertEquals(1, count(claims, "1个红包共100个享金币"));
        click(shown, R.id.getRedPacket_check);
        started(RedPacketRecord.class);
    }

    @Test
    public void theSenderSeesTheDetailsAndAGroupPacketsClaimsArePagedAndRunOut() throws Exception {
        MainActivity main = logInToChat(LI, "secret1");
        ConversationActivity chat = openChat(main, "private", HAN, "Han Meimei", "恭喜发财");
        assertEquals(1, count(chat.findViewById(R.id.conversation), "查看红包"));
        clickMessage(chat, "恭喜发财");
        started(RedPacketGetActivity.class);
        assertEquals(0, backend.table("red_packet_claims").size());

        for (int i = 10; i < 20; i++) {
            backend.table("red_packet_claims").add(new com.google.gson.JsonParser().parse("{\"ID\": " + i + ", \"RedPacketID\": \"2\", \"UserID\": \""
                    + i + "\", \"RedPacketMoney\": \"2\", \"GetTime\": \"2026-01-01 10:00:00\"}"));
        }
        ConversationActivity group = openChat(main, "group", "5", "Club", "大家好");
        // Taps within half a second of the last are not taken.
        pause(600);
        clickMessage(group, "大家好");
        waitForScreen();
        Intent details = started(RedPacketGetActivity.class);
        // The eleventh share; the last one takes what is left.
        assertEquals("2", backend.table("red_packet_claims").get(10).getAsJsonObject().get("RedPacketMoney").getAsString());
        assertEquals("1002", backend.table("users").get(0).getAsJsonObject().get("money").getAsString());

        RedPacketGetActivity shown = launch(details);
        RecyclerView claims = shown.findViewById(R.id.getRedPacket_RecycleView);
        List<GetRedPacketModel.DataBean> rows = ((RedPacketGetAdapter) claims.getAdapter()).getData();
        waitFor("the first page", () -> rows.size() == 10);
        assertEquals("U10", rows.get(0).getUserName());
        shown.onLoadMoreRequested();
        waitFor("the second page", () -> rows.size() == 11);
        assertEquals("Li Lei", rows.get(10).getUserName());
        assertEquals("2", rows.get(10).getRedPacketMoney());

        logInToChat(HAN, "secret2");
        ConversationActivity last = openChat(main, "group", "5", "Club", "大家好");
        pause(600);
        clickMessage(last, "大家好");
        waitForScreen();
        started(RedPacketGetActivity.class);
        assertEquals("8", backend.table("red_packet_claims").get(11).getAsJsonObject().get("RedPacketMoney").getAsString());

        logInToChat("13900000020", "pw");
        ConversationActivity none = openChat(main, "group", "5", "Club", "大家好");
        pause(600);
        clickMessage(none, "大家好");
        waitForScreen();
        started(RedPacketGetActivity.class);
        assertEquals(12, backend.table("red_packet_claims").size());
        assertEquals("0", backend.table("users").get(12).getAsJsonObject().get("money").getAsString());
    }

    @Test
    public void aPageOfClaimsThatFailedOfflineIsLoadedWhenTriedAgain() throws Exception {
        for (int i = 10; i <= 20; i++) {
            backend.table("red_packet_claims").add(new com.google.gson.JsonParser().parse("{\"ID\": " + i + ", \"RedPacketID\": \"2\", \"UserID\": \""
                    + i + "\", \"RedPacketMoney\": \"2\", \"GetTime\": \"2026-01-01 10:00:00\"}"));
        }
        // Eleven of the twelve shares are claimed; Li Lei takes the last: two pages of claims.
        ConversationActivity group = openChat(logInToChat(LI, "secret1"), "group", "5", "Club", "大家好");
        clickMessage(group, "大家好");
        waitForScreen();
        RedPacketGetActivity shown = launch(started(RedPacketGetActivity.class));
        RecyclerView claims = shown.findViewById(R.id.getRedPacket_RecycleView);
        List<GetRedPacketModel.DataBean> rows = ((RedPacketGetAdapter) claims.getAdapter()).getData();
        waitFor("the first page", () -> rows.size() == 10);

        // Offline, the second page fails; back online, a tap on the footer (after the header and ten rows) loads that page.
        online(false);
        claims.scrollToPosition(11);
        waitFor("the failed page", () -> {
            pass(Duration.ofMillis(100));
            return texts(row(claims, 11)).equals("加载失败，点击重试");
        });
        online(true);
        click(row(claims, 11));
        waitFor("the second page", () -> rows.size() == 12);
        assertEquals("U20", rows.get(10).getUserName());
        assertEquals("Li Lei", rows.get(11).getUserName());
    }

    /** The device's connection: lost, or back (Wi-Fi). */
    private static void online(boolean on) {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }
}
