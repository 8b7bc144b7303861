package io.dcloud.app.ui.me.activity;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TiXianDetailActivityTest {

    @Test
    public void myWithdrawalsListPageByPage() throws Exception {
        backend(Wallet.seed("\"withdrawals\": [" + Wallet.repeat(11, i -> "{\"lx_id\": \"" + i + "\", \"user_id\": \"7\", \"p_money\": \""
                + (1000 + i) + "\", \"p_time\": \"2024-07-" + (10 + i) + "\", \"lx_stats\": \"0\"}") + "]"));
        TiXianDetailActivity withdrawals = Wallet.fromAccount(R.id.tixianjilu_relative, TiXianDetailActivity.class);
        RecyclerView list = withdrawals.findViewById(R.id.shouyi_recycleView);
        assertEquals("1001享金币", Wallet.rows(list, R.id.lebaoshouyi_number, 10).get(0));
        Wallet.nextPage();
        assertEquals("2024-07-21", Wallet.rows(list, R.id.lebaoshouyi_time, 11).get(10));

        logIn("13800000002", "secret2");
        RecyclerView empty = launch(TiXianDetailActivity.class).findViewById(R.id.shouyi_recycleView);
        Wallet.nextPage();
        assertEquals(0, Wallet.texts(empty, R.id.lebaoshouyi_time).size());
    }
}
