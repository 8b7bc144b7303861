package io.dcloud.app.ui.me.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 拼手气抢红包 and its 往期记录 (PreviousrecordActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RiskPacketActivityTest {

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static JoinRiskPacketActivity join() {
        RiskPacketActivity packet = MeTab.reach("13800000001", "secret1", R.id.relative_packet, RiskPacketActivity.class);
        click(packet, R.id.rv_ten);
        return launch(started(JoinRiskPacketActivity.class));
    }

    @Test
    public void joiningALuckyRedPacketShowsItsConfirmation() throws Exception {
        backend(MeTab.USERS);
        JoinRiskPacketActivity join = join();
        click(join, R.id.iv_join);
        assertTrue(popup().isShowing());
        assertEquals(0.5f, join.getWindow().getAttributes().alpha, 0f);
        click(popup().getContentView().findViewById(R.id.tv_commit));
        assertEquals(false, popup().isShowing());
        assertEquals(1f, join.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void pastRoundsListPageByPage() throws Exception {
        backend(Wallet.seed("\"earnings\": [" + Wallet.repeat(11, i -> "{\"user_id\": \"7\", \"type\": \"TJ\", \"p_money\": \"1\", \"p_time\": \""
                + (20240600 + i) + "\"}") + "]"));
        click(join(), R.id.tv_record);
        PreviousrecordActivity rounds = launch(started(PreviousrecordActivity.class));
        RecyclerView list = rounds.findViewById(R.id.priviousrecord_recycleview);
        assertEquals("20240601期", Wallet.rows(list, R.id.previousrecord_data, 10).get(0));
        Wallet.nextPage();
        assertEquals(Arrays.asList("20240611期"), Wallet.rows(list, R.id.previousrecord_data, 11).subList(10, 11));

        click(list.getChildAt(0).findViewById(R.id.previousrecord_push));
        assertTrue(popup().isShowing());
    }
}
