package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static io.dcloud.app.ui.message.activity.GroupScreens.*;
import static org.junit.Assert.assertEquals;

/** What a group has earned, in total and by whom. */
@RunWith(RobolectricTestRunner.class)
public class GroupEarningsActivityTest {

    @Test
    public void theOwnerSeesTheTotalAndWhoBroughtEachEarning() throws Exception {
        backend(with(SEED, "group_earnings", "{\"groupid\": \"5\", \"user_id\": \"9\", \"p_money\": \"120.4\", \"p_time\": \"2026-01-02T10:00:00\"},"
                + " {\"groupid\": \"5\", \"user_id\": \"7\", \"p_money\": \"30\", \"p_time\": \"2026-01-03T10:00:00\"},"
                + " {\"groupid\": \"6\", \"user_id\": \"9\", \"p_money\": \"999\", \"p_time\": \"2026-01-03T10:00:00\"}"));
        GroupDetailActivity detail = detail(logInToChat(LI, "secret1"), "Book club");
        waitFor("the owner's view", () -> detail.findViewById(R.id.group_shouyi).isShown());
        click(detail, R.id.group_shouyi);
        GroupEarningsActivity earnings = launch(started(GroupEarningsActivity.class));
        waitFor("the total", () -> earnings.groupAllshouyi.getText().toString().equals("150"));
        RecyclerView list = earnings.groupEarsingRecycle;
        waitFor("the earnings", () -> list.getChildCount() == 2);
        assertEquals("Han Meimei", ((TextView) list.getChildAt(0).findViewById(R.id.goneTextview)).getText().toString());
        assertEquals("120享金币", ((TextView) list.getChildAt(0).findViewById(R.id.lebaoshouyi_number)).getText().toString());
        assertEquals("2026-01-02  10:00:00", ((TextView) list.getChildAt(0).findViewById(R.id.lebaoshouyi_time)).getText().toString());
    }

    @Test
    public void aGroupWithoutEarningsShowsNone() throws Exception {
        backend(SEED);
        logIn(LI, "secret1");
        GroupEarningsActivity earnings = launch(new Intent(RuntimeEnvironment.getApplication(), GroupEarningsActivity.class).putExtra("groupId", "6"));
        waitFor("the empty list", () -> earnings.imageView.getVisibility() == View.VISIBLE);
        assertEquals("0", earnings.groupAllshouyi.getText().toString());
    }
}
