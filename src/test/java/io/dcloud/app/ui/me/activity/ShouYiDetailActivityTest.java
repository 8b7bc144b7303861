package io.dcloud.app.ui.me.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;

/** 我的乐包收益, and 我的乐奖收益 beside it (LeJiangShouyiActivity): the same list of another type. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ShouYiDetailActivityTest {

    static String header(RecyclerView list) {
        return ((TextView) list.getRootView().findViewById(R.id.lebaoshouyixiangqing)).getText().toString();
    }

    @Test
    public void myLeBaoEarningsListPageByPageUnderTheirTotal() throws Exception {
        backend(Wallet.seed("\"earnings\": [" + Wallet.repeat(11, i -> "{\"user_id\": \"7\", \"type\": \"TJ\", \"p_money\": \"" + i
                + ".5\", \"p_time\": \"2024-05-" + (10 + i) + "\"}") + ", {\"user_id\": \"7\", \"type\": \"LJ\", \"p_money\": \"3\", \"p_time\": \"x\"}]"));
        ShouYiDetailActivity earnings = Wallet.fromAccount(R.id.lebao_relative, ShouYiDetailActivity.class);
        RecyclerView list = earnings.findViewById(R.id.shouyi_recycleView);
        assertEquals("2024-05-11", Wallet.rows(list, R.id.lebaoshouyi_time, 10).get(0));
        assertEquals("2享金币", Wallet.texts(list, R.id.lebaoshouyi_number).get(0));
        waitFor("the total", () -> header(list).equals("71.5享金币"));
        Wallet.nextPage();
        assertEquals(Arrays.asList("2024-05-21"), Wallet.rows(list, R.id.lebaoshouyi_time, 11).subList(10, 11));
        Wallet.nextPage();
        assertEquals(11, Wallet.texts(list, R.id.lebaoshouyi_time).size());
    }

    @Test
    public void myLeJiangEarningsAndTheEmptyLists() throws Exception {
        backend(Wallet.seed("\"earnings\": [{\"user_id\": \"7\", \"type\": \"LJ\", \"p_money\": \"7.5\", \"p_time\": \"2024-05-03\"}]"));
        LeJiangShouyiActivity lejiang = Wallet.fromAccount(R.id.lejiang_relative, LeJiangShouyiActivity.class);
        RecyclerView list = lejiang.findViewById(R.id.shouyi_recycleView);
        assertEquals(Arrays.asList("2024-05-03"), Wallet.rows(list, R.id.lebaoshouyi_time, 1));
        waitFor("the total", () -> header(list).equals("8享金币"));

        // No 乐包 earnings: a total of 0 and no rows.
        ShouYiDetailActivity lebao = launch(ShouYiDetailActivity.class);
        RecyclerView empty = lebao.findViewById(R.id.shouyi_recycleView);
        waitFor("the total", () -> header(empty).equals("0享金币"));
        Wallet.nextPage();
        assertEquals(0, Wallet.texts(empty, R.id.lebaoshouyi_time).size());
    }
}
