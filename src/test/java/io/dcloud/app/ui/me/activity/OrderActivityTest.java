package io.dcloud.app.ui.me.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.BackendServer;
import io.dcloud.app.R;
import io.dcloud.app.ui.me.fragment.BigGoodsOrder_All;
import io.dcloud.app.ui.me.fragment.BigGoodsOrder_NoPay;
import io.dcloud.app.ui.me.fragment.BigGoodsOrder_Peisong;
import io.dcloud.app.ui.me.fragment.GoodsOrder_All;
import io.dcloud.app.ui.me.fragment.GoodsOrder_NoPay;
import io.dcloud.app.ui.me.fragment.GoodsOrder_Payment;
import io.dcloud.app.ui.me.fragment.GoodsOrder_Peisong;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A tall screen, so that each list shows all its rows and the row that asks for the next page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderActivityTest {

    /** Li Lei's goods orders: one unpaid, one being delivered, four done; and one of Han Meimei's. */
    static final String ORDERS = "\"orders\": ["
            + order("1", "7", "1", "0") + "," + order("2", "7", "3", "1") + "," + order("3", "7", "4", "1") + ","
            + order("4", "7", "4", "1") + "," + order("5", "7", "4", "1") + "," + order("6", "7", "4", "1") + ","
            + order("9", "9", "1", "0") + "]";

    private BackendServer backend;

    static String order(String id, String user, String status, String paid) {
        return "{\"DID\": \"" + id + "\", \"HYID\": \"" + user + "\", \"roderid\": \"NO" + id + "\", \"tname\": \"Tea " + id
                + "\", \"tupian\": \"img/t" + id + ".png\", \"yfmoney\": \"" + id + "9.5\", \"num\": \"2\", \"zfstats\": \"" + paid
                + "\", \"ddstats\": \"" + status + "\", \"sname\": \"Li Lei\", \"lianxidianhua\": \"13800000001\","
                + " \"shaddress\": \"Guiyang Road " + id + "\"}";
    }

    private static String signup(String id, String status, String paid) {
        return "{\"BMID\": \"" + id + "\", \"HYID\": \"7\", \"num\": \"" + id + "\", \"fenltupian\": \"img/g.png\", \"goodsName\": \"Group "
                + id + "\", \"price\": \"88\", \"payStatus\": \"" + paid + "\", \"ddstats\": \"" + status + "\"}";
    }

    @Before
    public void setUp() throws Exception {
        backend = backend(Wallet.seed(ORDERS + ", \"signups\": [" + signup("21", "1", "0") + "," + signup("22", "3", "1") + ","
                + signup("23", "4", "1") + "," + signup("24", "4", "1") + "," + signup("25", "4", "1") + ","
                + signup("26", "4", "1") + "]"));
    }

    /** A tab page of the screen, or of a fragment of the screen (held in that fragment's child manager). */
    static Fragment fragment(FragmentActivity screen, Class<? extends Fragment> tab) {
        for (Fragment host : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(host)) {
                return host;
            }
            for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
                if (tab.isInstance(fragment)) {
                    return fragment;
                }
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    static RecyclerView list(FragmentActivity screen, Class<? extends Fragment> tab) {
        return fragment(screen, tab).getView().findViewById(R.id.goodsorder_all_recycleview);
    }

    private static OrderActivity orders() {
        return MeTab.reach("13800000001", "secret1", R.id.my_order, OrderActivity.class);
    }

    @Test
    public void myOrdersListTheGoodsOrdersOfEachStatusPageByPage() {
        OrderActivity orders = orders();
        RecyclerView all = list(orders, GoodsOrder_All.class);
        assertEquals(Arrays.asList("NO1", "NO2", "NO3", "NO4", "NO5"), Wallet.rows(all, R.id.order_num, 5));
        assertEquals(Arrays.asList("立即付款", "查看详情", "查看详情", "查看详情", "查看详情"), Wallet.texts(all, R.id.ordergoods_info));
        assertEquals("市场价:19.50元/a", Wallet.texts(all, R.id.ordergoods_price).get(0));
        Wallet.nextPage();
        assertEquals("NO6", Wallet.rows(all, R.id.order_num, 6).get(5));
        Wallet.nextPage();
        waitFor("the end of the list", () -> Wallet.ended(all));
        assertEquals(6, Wallet.texts(all, R.id.order_num).size());

        assertEquals(Arrays.asList("NO1"), Wallet.rows(list(orders, GoodsOrder_NoPay.class), R.id.order_num, 1));
        assertEquals(Arrays.asList("NO2"), Wallet.rows(list(orders, GoodsOrder_Peisong.class), R.id.order_num, 1));
        assertEquals(4, Wallet.rows(list(orders, GoodsOrder_Payment.class), R.id.order_num, 4).size());

        click(list(orders, GoodsOrder_NoPay.class).getChildAt(0).findViewById(R.id.ordergoods_info));
        assertEquals("1", started(OrderDetailActivity.class).getStringExtra("did"));
    }

    @Test
    public void anOrderIsDeletedOnceConfirmed() {
        OrderActivity orders = orders();
        RecyclerView unpaid = list(orders, GoodsOrder_NoPay.class);
        Wallet.rows(unpaid, R.id.order_num, 1);
        click(unpaid.getChildAt(0).findViewById(R.id.delete_linearlayout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.order_Delete));
        waitFor("the row removed", () -> Wallet.texts(unpaid, R.id.order_num).isEmpty());
        assertEquals(6, backend.table("orders").size());
        assertFalse(backend.table("orders").toString().contains("\"DID\":\"1\""));

        // An order that is gone already cannot be deleted.
        RecyclerView delivering = list(orders, GoodsOrder_Peisong.class);
        backend.table("orders").remove(0);
        click(delivering.getChildAt(0).findViewById(R.id.delete_linearlayout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.order_Delete));
        waitForToast("删除失败!");
        assertEquals(Arrays.asList("NO2"), Wallet.texts(delivering, R.id.order_num));
    }

    @Test
    public void groupBuyOrdersListByStatusAndOpenTheirDetail() {
        OrderActivity orders = orders();
        click(orders, R.id.my_datuanhouorder);
        RecyclerView all = list(orders, BigGoodsOrder_All.class);
        assertEquals(Arrays.asList("Group 21", "Group 22", "Group 23", "Group 24", "Group 25"), Wallet.rows(all, R.id.ordergoods_name, 5));
        Wallet.nextPage();
        assertEquals("Group 26", Wallet.rows(all, R.id.ordergoods_name, 6).get(5));
        Wallet.nextPage();
        waitFor("the end of the list", () -> Wallet.ended(all));
        Wallet.nextPage();
        Wallet.nextPage();
        assertTrue(Wallet.ended(all));
        assertEquals(6, Wallet.texts(all, R.id.ordergoods_name).size());

        RecyclerView delivering = list(orders, BigGoodsOrder_Peisong.class);
        assertEquals(Arrays.asList("Group 22"), Wallet.rows(delivering, R.id.ordergoods_name, 1));
        click(delivering.getChildAt(0).findViewById(R.id.ordergoods_info));
        Intent detail = started(BigOrderDetailActivity.class);
        assertEquals("22", detail.getStringExtra("bmid"));
        assertEquals(null, detail.getStringExtra("int"));

        RecyclerView unpaid = list(orders, BigGoodsOrder_NoPay.class);
        assertEquals(Arrays.asList("立即付款"), Wallet.rows(unpaid, R.id.ordergoods_info, 1));
        click(unpaid.getChildAt(0).findViewById(R.id.ordergoods_info));
        detail = started(BigOrderDetailActivity.class);
        assertEquals("21", detail.getStringExtra("bmid"));
        assertEquals("1", detail.getStringExtra("int"));
    }

    /** Pulling a list down after it has loaded its second page shows the first page afresh. */
    @Test
    public void aListPulledDownAfterItsSecondPageShowsItsFirstPageAfresh() {
        OrderActivity orders = orders();
        RecyclerView all = list(orders, GoodsOrder_All.class);
        Wallet.rows(all, R.id.order_num, 5);
        Wallet.nextPage();
        Wallet.rows(all, R.id.order_num, 6);
        backend.table("orders").get(0).getAsJsonObject().addProperty("roderid", "NO7");
        ((SwipeRefreshLayout.OnRefreshListener) fragment(orders, GoodsOrder_All.class)).onRefresh();
        waitFor("the first page afresh", () -> {
            Wallet.nextPage();
            return "NO7".equals(Wallet.texts(all, R.id.order_num).get(0));
        });

        click(orders, R.id.my_datuanhouorder);
        RecyclerView groupBuys = list(orders, BigGoodsOrder_All.class);
        Wallet.rows(groupBuys, R.id.ordergoods_name, 5);
        Wallet.nextPage();
        Wallet.rows(groupBuys, R.id.ordergoods_name, 6);
        backend.table("signups").set(0, new JsonParser().parse(signup("27", "1", "0")));
        ((SwipeRefreshLayout.OnRefreshListener) fragment(orders, BigGoodsOrder_All.class)).onRefresh();
        waitFor("the first page afresh", () -> {
            Wallet.nextPage();
            return "Group 27".equals(Wallet.texts(groupBuys, R.id.ordergoods_name).get(0));
        });
    }

    /** On a phone's screen the first page fills it; pulling the list down loads that page again. */
    @Test
    @Config(qualifiers = "h470dp")
    public void aGroupBuyListPulledDownShowsItsFirstPageOnce() {
        OrderActivity orders = orders();
        click(orders, R.id.my_datuanhouorder);
        RecyclerView all = list(orders, BigGoodsOrder_All.class);
        waitFor("the first page", () -> all.getAdapter().getItemCount() == 6);
        Wallet.nextPage();
        backend.table("signups").set(0, new JsonParser().parse(signup("27", "1", "0")));
        ((SwipeRefreshLayout.OnRefreshListener) fragment(orders, BigGoodsOrder_All.class)).onRefresh();
        Wallet.nextPage();
        waitFor("the first page again", () -> "Group 27".equals(Wallet.texts(all, R.id.ordergoods_name).get(0)));
        assertEquals(6, all.getAdapter().getItemCount());
    }
}
