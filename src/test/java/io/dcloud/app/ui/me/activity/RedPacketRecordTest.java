package io.dcloud.app.ui.me.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import backend.BackendServer;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RedPacketRecordTest {

    private static final String PACKETS = "\"red_packet_claims\": [{\"UserID\": \"7\", \"ID\": \"1\", \"RedPacketID\": \"5\", \"GetTime\": \"2024-05-02\","
            + " \"RedPacketMoney\": \"8.6\", \"RedPacketFrom\": \"Han Meimei\"}, {\"UserID\": \"7\", \"ID\": \"2\", \"RedPacketID\": \"6\","
            + " \"GetTime\": \"2024-05-03\", \"RedPacketMoney\": \"3\", \"RedPacketFrom\": \"\"}], \"red_packets\": [{\"UserID\": \"7\", \"ID\": \"3\","
            + " \"SendTime\": \"2024-05-04\", \"Num\": \"1\", \"TotalMoney\": \"20\", \"GroupID\": \"0\", \"RedPacketTo\": \"Han Meimei\"},"
            + " {\"UserID\": \"7\", \"ID\": \"4\", \"SendTime\": \"2024-05-05\", \"Num\": \"5\", \"TotalMoney\": \"50\", \"GroupID\": \"12\"}]";

    private static String header(RedPacketRecord record, int id) {
        return ((TextView) record.findViewById(id)).getText().toString();
    }

    private static void popup(int button) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(button));
    }

    @Test
    public void theRedPacketsIReceivedAndSentListUnderTheirTotals() throws Exception {
        backend(Wallet.seed(PACKETS));
        RedPacketRecord record = Wallet.fromAccount(R.id.friendred_relative, RedPacketRecord.class);
        RecyclerView list = record.findViewById(R.id.redpackedRecord_recycleView);
        assertEquals(Arrays.asList("Han Meimei", "群红包"), Wallet.rows(list, R.id.item_redpacket_name, 2));
        assertEquals(Arrays.asList("9", "3"), Wallet.texts(list, R.id.item_redpacket_number));
        assertEquals("12", header(record, R.id.redpackedRecord_number));
        assertEquals("Li Lei", header(record, R.id.redpackedRecord_name));
        Wallet.nextPage();

        click(record, R.id.more_redord);
        popup(R.id.item_popupwindows_lend);
        RecyclerView sent = record.findViewById(R.id.redpackedRecord_recycleView);
        assertEquals(Arrays.asList("Han Meimei", "群红包"), Wallet.rows(sent, R.id.item_redpacket_name, 2));
        assertEquals(Arrays.asList("2024-05-04", "2024-05-05"), Wallet.texts(sent, R.id.item_redpacket_date));
        assertEquals("70", header(record, R.id.redpackedRecord_number));
        Wallet.nextPage();

        click(record, R.id.more_redord);
        popup(R.id.item_popupwindows_get);
        assertEquals(Arrays.asList("2024-05-02", "2024-05-03"), Wallet.rows(list, R.id.item_redpacket_date, 2));
    }

    @Test
    public void pullingTheRecordDownShowsTheNewTotal() throws Exception {
        BackendServer backend = backend(Wallet.seed(PACKETS));
        RedPacketRecord record = Wallet.fromAccount(R.id.friendred_relative, RedPacketRecord.class);
        RecyclerView list = record.findViewById(R.id.redpackedRecord_recycleView);
        Wallet.rows(list, R.id.item_redpacket_name, 2);
        assertEquals("12", header(record, R.id.redpackedRecord_number));
        backend.table("red_packet_claims").get(0).getAsJsonObject().addProperty("RedPacketMoney", "18.6");
        record.onRefresh();
        waitFor("the new total", () -> "22".equals(header(record, R.id.redpackedRecord_number)));
    }

    @Test
    public void noRedPacketsAtAll() throws Exception {
        backend(MeTab.USERS);
        logIn("13800000002", "secret2");
        launch(RedPacketRecord.class);
        waitForToast("您还没有红包收发记录！");
    }
}
