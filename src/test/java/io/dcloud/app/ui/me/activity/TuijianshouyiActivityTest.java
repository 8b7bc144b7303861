package io.dcloud.app.ui.me.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 我的推荐收益, and 我的顾问收益 beside it (GuwenShouYiDetailActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class TuijianshouyiActivityTest {

    private static String rows(String table, String money, int count) {
        return "\"" + table + "\": [" + Wallet.repeat(count, i -> "{\"user_Invitation_code\": \"13800000001\", \"user_full_name\": \"Friend "
                + i + "\", \"ld_time\": \"2024-06-" + (10 + i) + "\", \"" + money + "\": \"" + i + "\"}") + "]";
    }

    @Test
    public void myReferralEarningsListWhoBroughtThemPageByPage() throws Exception {
        backend(Wallet.seed(rows("referral_earnings", "first_Invitation_money", 12)));
        TuijianshouyiActivity earnings = Wallet.fromAccount(R.id.Yesterdayshouyi_relative, TuijianshouyiActivity.class);
        RecyclerView list = earnings.findViewById(R.id.shouyi_recycleView);
        assertEquals("Friend 1", Wallet.rows(list, R.id.goneTextview, 10).get(0));
        assertEquals("1享金币", Wallet.texts(list, R.id.lebaoshouyi_number).get(0));
        waitFor("the total", () -> ShouYiDetailActivityTest.header(list).equals("78享金币"));
        // Offline, page 2 fails; back online, a tap on the footer loads page 2 itself.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        Wallet.nextPage();
        waitForToast("网络不可用，请检查网络或权限是否打开");
        shadowOf(network).setActiveNetworkInfo(wifi);
        click(list.getChildAt(list.getChildCount() - 1));
        Wallet.nextPage();
        assertEquals(Arrays.asList("Friend 11", "Friend 12"), Wallet.rows(list, R.id.goneTextview, 12).subList(10, 12));
    }

    @Test
    public void myAdviserEarningsAndTheEmptyLists() throws Exception {
        backend(Wallet.seed(rows("adviser_earnings", "Second_invitation_money", 11)));
        GuwenShouYiDetailActivity adviser = Wallet.fromAccount(R.id.guwenshouyi_relative, GuwenShouYiDetailActivity.class);
        RecyclerView list = adviser.findViewById(R.id.shouyi_recycleView);
        assertEquals("2024-06-11", Wallet.rows(list, R.id.lebaoshouyi_time, 10).get(0));
        assertEquals("带来顾问收益", Wallet.texts(list, R.id.ser1).get(0));
        Wallet.nextPage();
        assertEquals("11享金币", Wallet.rows(list, R.id.lebaoshouyi_number, 11).get(10));
        Wallet.nextPage();
        assertEquals(11, Wallet.texts(list, R.id.lebaoshouyi_number).size());

        logIn("13800000002", "secret2");
        launch(GuwenShouYiDetailActivity.class);
        waitForToast("您还没有顾问收益哦");
        TuijianshouyiActivity referral = launch(TuijianshouyiActivity.class);
        RecyclerView empty = referral.findViewById(R.id.shouyi_recycleView);
        waitFor("the total", () -> ShouYiDetailActivityTest.header(empty).equals("0享金币"));
        assertEquals(0, Wallet.texts(empty, R.id.goneTextview).size());
    }
}
