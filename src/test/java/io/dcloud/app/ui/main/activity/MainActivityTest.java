package io.dcloud.app.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;
import io.dcloud.H5D1FB38E.model.SearchFriendModel;
import io.dcloud.H5D1FB38E.ui.home.fragment.HomeFragment;
import io.dcloud.app.R;
import io.dcloud.app.RongImEventHandler;
import io.dcloud.app.config.AppState;
import io.dcloud.app.ui.circle.fragment.CircleFragment;
import io.dcloud.app.ui.me.fragment.MeFragment;
import io.dcloud.app.ui.message.activity.ScannerActivity2;
import io.dcloud.app.ui.message.activity.SeachListActivity;
import io.dcloud.app.ui.message.activity.UserDetailActivity;
import io.dcloud.app.ui.message.fragment.MessageFragment;
import io.dcloud.app.ui.message.module.MessagePluginModuleProvider;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String CONNECTED = "CONNECTED";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = backend(LoginActivityTest.USERS.replace("}]}", "}, {\"user_id\": \"9\", \"phone\": \"13800000002\","
                + " \"user_full_name\": \"Han Meimei\", \"lx_picture\": \"img/han.png\"}]}"));
    }

    private static View tab(MainActivity main, int position) {
        return ((ViewGroup) main.findViewById(R.id.bottom_nav)).getChildAt(position);
    }

    @Test
    public void onEntryTheUserIsConnectedToChatAndTheLoginAndLocationAreReported() {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(106.63);
        fix.setLatitude(26.65);
        fix.setTime(1);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        MainActivity main = logIn("13800000001", "secret1");
        waitFor("the chat connection", () -> CONNECTED.equals(RongIMClient.getInstance().getCurrentConnectionStatus().name()));
        assertEquals("13800000001", RongIMClient.getInstance().getCurrentUserId());
        assertEquals("Li Lei", RongUserInfoManager.getInstance().getUserInfo("13800000001").getName());
        JsonObject user = backend.table("users").get(0).getAsJsonObject();
        waitFor("the location report", () -> user.has("longitude") && user.has("reg_succ"));
        assertEquals("106.63", user.get("longitude").getAsString());
        assertEquals("26.65", user.get("latitude").getAsString());
        assertEquals("106.63", AppState.longitude);
        // The chat's input bar offers the app's own plugins instead of the default ones.
        List<IExtensionModule> modules = RongExtensionManager.getInstance().getExtensionModules();
        assertTrue(modules.get(modules.size() - 1) instanceof MessagePluginModuleProvider);

        // The chat library reports unread messages; the badge of the 圈圈 tab shows them.
        RongImEventHandler.getUnreadObserver().onCountChanged(3);
        idle();
        assertNotNull(shown(tab(main, 1), "3"));
    }

    @Test
    public void theFourTabsSwitchAndKeepTheirScreens() {
        MainActivity main = logIn("13800000001", "secret1");
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.sub_content);
        assertTrue(home instanceof HomeFragment);

        click(tab(main, 1));
        assertEquals("商务圈", main.getmCustomTitleTextView().getText().toString());
        click(tab(main, 2));
        assertEquals("我的", main.getmCustomTitleTextView().getText().toString());
        click(tab(main, 1));
        assertEquals("商务圈", main.getmCustomTitleTextView().getText().toString());
        click(tab(main, 3));
        click(tab(main, 0));
        assertEquals("首页", main.getmCustomTitleTextView().getText().toString());
        pass(Duration.ofSeconds(1));

        int homes = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            homes += fragment instanceof HomeFragment ? 1 : 0;
            assertEquals(fragment.getClass().getName(), fragment == home, fragment.isVisible());
            assertTrue(fragment instanceof HomeFragment || fragment instanceof MessageFragment || fragment instanceof MeFragment || fragment instanceof CircleFragment
                    || fragment instanceof SupportRequestManagerFragment);
        }
        assertEquals(1, homes);
    }

    @Test
    public void aScannedCardOpensThatUserAndAScannedGroupCardSearchesTheGroup() {
        MainActivity main = logIn("13800000001", "secret1");
        click(tab(main, 1));
        click(main, R.id.iv_add);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ewm_saosao));
        Intent scan = started(ScannerActivity2.class);

        // What the scan screen gives back for a picture of a card (RegisterActivity7Test decodes one).
        shadowOf(main).receiveResult(scan, 99, new Intent().putExtra("result",
                "http://www.qrcode-host.example/qrcode.html?type=ios&city=gy&v1=&v2=&v3=&scantype=1&phone=13800000002"));
        waitForScreen();
        Intent profile = started(UserDetailActivity.class);
        assertEquals("Han Meimei", ((SearchFriendModel) profile.getSerializableExtra("data")).getUser_full_name());
        assertEquals(2, profile.getIntExtra("flag", 0));

        shadowOf(main).receiveResult(scan, 99, new Intent().putExtra("result", "http://www.qrcode-host.example/qrcode.html?scantype=2&groupid=5"));
        assertEquals("5", started(SeachListActivity.class).getStringExtra("group"));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() throws InterruptedException {
        MainActivity main = logIn("13800000001", "secret1");
        waitFor("the chat connection", () -> CONNECTED.equals(RongIMClient.getInstance().getCurrentConnectionStatus().name()));

        main.onBackPressed();
        waitForToast("再按一次退出程序");
        // The app times the presses with the wall clock.
        Thread.sleep(2100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertEquals("DISCONNECTED", RongIMClient.getInstance().getCurrentConnectionStatus().name());
    }
}
