package io.dcloud.app.ui.message.fragment;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.LoginActivity;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.ui.message.activity.SearchFriendActivity;
import io.dcloud.app.ui.message.activity.SelectFriendsActivity;
import io.dcloud.app.view.dialog.TouristDialog;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 圈圈 tab: closed to guests; its "+" menu. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    private static final String USER = "{\"users\": [{\"user_id\": \"7\", \"phone\": \"13800000001\", \"user_password\": \"secret1\","
            + " \"user_full_name\": \"Li Lei\", \"types\": \"1\"}]}";

    private static void openTab(MainActivity main) {
        click(((ViewGroup) main.findViewById(R.id.bottom_nav)).getChildAt(1));
    }

    @Test
    public void aGuestIsAskedToLogIn() throws Exception {
        backend(USER);
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.tv_tourist);
        MainActivity main = launch(started(MainActivity.class));
        openTab(main);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TouristDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tourist_login));
        started(LoginActivity.class);
    }

    @Test
    public void thePlusMenuLeadsToFindingAFriend() throws Exception {
        backend(USER);
        MainActivity main = logIn("13800000001", "secret1");
        openTab(main);
        click(main, R.id.iv_add);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.re_scanner));
        started(SearchFriendActivity.class);
    }

    @Test
    public void aPartnerStartsAGroupFromThePlusMenuAndAPlainMemberIsTold() throws Exception {
        backend(USER.replace("\"types\": \"1\"", "\"types\": \"1\", \"level\": \"资讯合伙人\""));
        MainActivity main = logIn("13800000001", "secret1");
        openTab(main);
        click(main, R.id.iv_add);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.re_addfriends));
        waitForScreen();
        assertTrue(started(SelectFriendsActivity.class).getBooleanExtra("createGroup", false));

        backend(USER);
        click(main, R.id.iv_add);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.re_addfriends));
        waitForToast("您不是资讯合伙人，不能建群!");
        assertNothingStarted();
    }
}
