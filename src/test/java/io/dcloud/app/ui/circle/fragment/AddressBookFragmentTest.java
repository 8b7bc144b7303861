package io.dcloud.app.ui.circle.fragment;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.dcloud.H5D1FB38E.model.SearchFriendModel;
import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.ui.message.activity.UserDetailActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.circle.fragment.CircleScreens.*;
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
}
