package io.dcloud.app.ui.me.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import backend.BackendServer;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    /** Page 2 answers late, after a pull whose page 1 failed offline: it neither replaces the rows nor leaves the footer loading. */
    @Test
    public void aPageAnsweringAfterAPullIsNotShownAsThePulledPage() throws Exception {
        String seed = Wallet.seed("\"withdrawals\": [" + Wallet.repeat(11, i -> "{\"lx_id\": \"" + i + "\", \"user_id\": \"7\", \"p_money\": \""
                + (1000 + i) + "\", \"p_time\": \"2024-07-" + (10 + i) + "\", \"lx_stats\": \"0\"}") + "]");
        backend(seed);
        TiXianDetailActivity withdrawals = Wallet.fromAccount(R.id.tixianjilu_relative, TiXianDetailActivity.class);
        RecyclerView list = withdrawals.findViewById(R.id.shouyi_recycleView);
        Wallet.rows(list, R.id.lebaoshouyi_time, 10);

        // Page 2 is asked of a backend that answers only when let.
        BackendServer slow = BackendServer.start(seed);
        CountDownLatch asked = new CountDownLatch(1), answer = new CountDownLatch(1);
        slow.route("admin/webapi/Lottery_qualification.ashx?flag=ajaxtxianDetailed", (params, b) -> {
            asked.countDown();
            try {
                answer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return BackendServer.page(b.table("withdrawals"), params.get("page"), params.get("pageSize")).toString();
        });
        String base = ApiUrls.baseUrlReg1;
        ApiUrls.baseUrlReg1 = slow.url() + "/";
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Supplier<String> footer = () -> ((TextView) ((ViewGroup) list.getChildAt(list.getChildCount() - 1)).getChildAt(1)).getText().toString();
        try {
            Wallet.nextPage();
            assertTrue(asked.await(10, TimeUnit.SECONDS));
            shadowOf(network).setActiveNetworkInfo(null);
            ((SwipeRefreshLayout.OnRefreshListener) withdrawals).onRefresh();
            Wallet.nextPage();
            waitForToast("网络不可用，请检查网络或权限是否打开");
            shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            answer.countDown();
            waitFor("page 2's answer", () -> !footer.get().equals("正在加载…") || list.getChildCount() != 11);
        } finally {
            answer.countDown();
            ApiUrls.baseUrlReg1 = base;
            slow.stop();
        }
        assertEquals("2024-07-11", Wallet.texts(list, R.id.lebaoshouyi_time).get(0));
        assertEquals(10, Wallet.texts(list, R.id.lebaoshouyi_time).size());
        assertEquals("加载失败，点击重试", footer.get());
    }
}
