package io.dcloud.app.ui.message.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.ui.message.activity.SelectGroupTypeActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.GroupScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 群组 sub-tab: the user's groups, and the way to create one. */
@RunWith(RobolectricTestRunner.class)
public class GroupListFragmentTest {

    @Test
    public void myGroupsAreListedFromAToZAndATapOpensTheGroupsChat() throws Exception {
        backend(with(with(SEED, "groups", "{\"id\": \"7\", \"group_name\": \"Art club\", \"myphone\": \"13800000003\"}"),
                "group_members", "{\"group_id\": \"7\", \"phone\": \"13800000001\", \"group_Administration\": \"1\"}"));
        View list = subTab(logIn("13800000001", "secret1"), "群组").getView();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor("the groups", () -> rows.getAdapter().getItemCount() == 2);
        idle();
        assertEquals("Art club", ((TextView) rows.getChildAt(0).findViewById(R.id.friendname)).getText().toString());
        assertEquals("Book club", ((TextView) rows.getChildAt(1).findViewById(R.id.friendname)).getText().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.sidrbar).getVisibility());
        // The no-groups note over the list is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.show_no_friend).getVisibility());

        tap(list, "Book club");
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("rong://io.dcloud.app/conversation/group?targetId=5&title=Book%20club", chat.getDataString());
    }

    @Test
    public void aPartnerStartsCreatingAGroupAndAPlainMemberIsTold() throws Exception {
        backend(SEED.replace("\"types\": \"1\"}", "\"types\": \"1\", \"level\": \"资讯合伙人\"}"));
        MainActivity main = logIn("13800000002", "secret2");
        View tab = subTab(main, "群组").getView();
        click(tab.findViewById(R.id.ll_create));
        waitForScreen();
        assertTrue(started(SelectGroupTypeActivity.class).getBooleanExtra("createGroup", false));

        backend(SEED);
        click(tab.findViewById(R.id.ll_create));
        waitForToast("您不是资讯合伙人，不能建群!");
        assertNothingStarted();
    }
}
