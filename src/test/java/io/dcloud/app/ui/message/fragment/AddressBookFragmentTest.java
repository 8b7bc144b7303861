package io.dcloud.app.ui.message.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.dcloud.H5D1FB38E.model.SearchFriendModel;
import io.dcloud.H5D1FB38E.ui.message.adapter.AddressAdapter;
import io.dcloud.app.R;
import io.dcloud.app.ui.message.activity.UserDetailActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.GroupScreens.*;
import static org.junit.Assert.assertEquals;

/** The 好友 sub-tab: the user's friends from A to Z, under the user's remarks; each opens their profile. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookFragmentTest {

    @Test
    public void myFriendsAreListedUnderMyRemarksAndOpenTheirProfiles() throws Exception {
        // Wang asked Li; Li calls him Boss Wang. Zhao's request is not answered yet.
        backend(with(with(SEED, "users", "{\"user_id\": \"12\", \"phone\": \"13800000004\", \"user_full_name\": \"Zhao Liu\"}"), "friends",
                "{\"lx_id\": \"2\", \"lx_my_id\": \"13800000003\", \"lx_hy_id\": \"13800000001\", \"status\": \"1014\", \"lx_hy_nickname\": \"Boss Wang\"},"
                        + " {\"lx_id\": \"3\", \"lx_my_id\": \"13800000004\", \"lx_hy_id\": \"13800000001\", \"status\": \"1013\"}"));
        View tab = subTab(logIn("13800000001", "secret1"), "好友").getView();
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        waitFor("the friends", () -> ((AddressAdapter) list.getAdapter()).getData().size() == 2);
        // The no-friends note over the list is hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.show_no_friend).getVisibility());
        assertEquals("Boss Wang", ((AddressAdapter) list.getAdapter()).getData().get(0).getName());
        assertEquals("Han Meimei", ((AddressAdapter) list.getAdapter()).getData().get(1).getName());

        tap(list, "Boss Wang");
        waitForScreen();
        Bundle profile = started(UserDetailActivity.class).getExtras();
        assertEquals("Wang Wu", ((SearchFriendModel) profile.getSerializable("data")).getUser_full_name());
        assertEquals(1, profile.getInt("flag"));
        assertEquals("-2", profile.getString("xl_id"));
    }
}
