package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.H5D1FB38E.ui.message.adapter.AddressAdapter;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static io.dcloud.app.ui.message.activity.GroupScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The older twin of the 群组 sub-tab (nothing opens it): it works when started. */
@RunWith(RobolectricTestRunner.class)
public class GroupListActivityTest {

    @Test
    public void itListsMyGroupsAndOpensTheirChats() throws Exception {
        backend(SEED);
        logIn(HAN, "secret2");
        GroupListActivity groups = launch(GroupListActivity.class);
        RecyclerView list = groups.findViewById(R.id.recyclerView);
        waitFor("the groups", () -> ((AddressAdapter) list.getAdapter()).getData().size() == 2);
        // The no-groups note over the list is hidden.
        assertEquals(View.GONE, groups.findViewById(R.id.show_no_friend).getVisibility());
        tap(list, "Chess club");
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("rong://io.dcloud.app/conversation/group?targetId=6&title=Chess%20club", chat.getDataString());
    }
}
