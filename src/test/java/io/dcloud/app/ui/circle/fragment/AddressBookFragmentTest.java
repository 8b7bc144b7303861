package io.dcloud.app.ui.circle.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.dcloud.H5D1FB38E.model.SearchFriendModel;
import io.dcloud.H5D1FB38E.ui.message.adapter.AddressAdapter;
import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.ui.message.activity.UserDetailActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.circle.fragment.CircleScreens.*;
import static io.dcloud.app.ui.message.activity.GroupScreens.with;
import static org.junit.Assert.assertEquals;

/** The circle's older friend list (nothing shows it; it works where a screen holds it): a friend's profile. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookFragmentTest {

    @Test
    public void aFriendIsTappedAndTheirProfileOpens() throws Exception {
        backend(SEED);
        MainActivity main = logIn(LI, "secret1");
        AddressBookFragment friends = AddressBookFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, friends).commitNow();
        waitFor("the friends", () -> shown(friends.getView(), "Han Meimei") != null);
        tap(friends.getView(), "Han Meimei");
        waitForScreen();
        Intent profile = started(UserDetailActivity.class);
        assertEquals("13800000002", ((SearchFriendModel) profile.getSerializableExtra("data")).getPhone());
        assertEquals("1014", profile.getStringExtra("tag"));
        UserDetailActivity detail = launch(profile);
        assertEquals("Han Meimei", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void allOfManyFriendsAreListedAndTheNoFriendsNoteHidden() throws Exception {
        // Twenty more friends: with Han Meimei, one more than a page of twenty.
        StringBuilder users = new StringBuilder();
        StringBuilder friends = new StringBuilder();
        for (int i = 10; i < 30; i++) {
            users.append(i == 10 ? "" : ", ").append("{\"user_id\": \"1").append(i).append("\", \"phone\": \"139000000").append(i)
                    .append("\", \"user_full_name\": \"Friend ").append(i).append("\"}");
            friends.append(i == 10 ? "" : ", ").append("{\"lx_my_id\": \"").append(LI).append("\", \"lx_hy_id\": \"139000000").append(i)
                    .append("\", \"status\": \"1014\"}");
        }
        backend(with(with(SEED, "users", users.toString()), "friends", friends.toString()));
        MainActivity main = logIn(LI, "secret1");
        AddressBookFragment list = AddressBookFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        waitFor("21 friends", () -> ((AddressAdapter) ((RecyclerView) list.getView().findViewById(R.id.recyclerView)).getAdapter()).getData().size() == 21);
        assertEquals(View.GONE, list.getView().findViewById(R.id.show_no_friend).getVisibility());
    }
}
