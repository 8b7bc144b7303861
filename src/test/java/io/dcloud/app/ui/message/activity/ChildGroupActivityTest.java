package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.H5D1FB38E.model.GroupDetailModel;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static io.dcloud.app.ui.message.activity.GroupScreens.*;
import static org.junit.Assert.assertEquals;

/** A group's sub-groups, ten a page, each opening its page. */
@RunWith(RobolectricTestRunner.class)
public class ChildGroupActivityTest {

    @Test
    public void theSubGroupsComePageByPageAndOpenTheirPages() throws Exception {
        StringBuilder subGroups = new StringBuilder("{\"id\": \"30\", \"group_name\": \"Poetry\", \"parent_id\": \"5\"}");
        for (int i = 1; i < 11; i++) {
            subGroups.append(", {\"id\": \"").append(30 + i).append("\", \"group_name\": \"Novels ").append(i).append("\", \"parent_id\": \"5\"}");
        }
        backend(with(SEED, "groups", subGroups.toString()));
        GroupDetailActivity detail = detail(logInToChat(HAN, "secret2"), "Book club");
        click(detail, R.id.chakanziqun);
        ChildGroupActivity children = launch(started(ChildGroupActivity.class));
        RecyclerView list = children.childRecycleview;
        waitFor("the first page", () -> list.getAdapter().getItemCount() >= 10);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("the second page", () -> ((io.dcloud.H5D1FB38E.ui.message.adapter.ChildAdapter) list.getAdapter()).getData().size() == 11);

        list.scrollToPosition(0);
        idle();
        tap(list, "Poetry");
        assertEquals("30", ((GroupDetailModel) started(GroupDetailActivity.class).getSerializableExtra("data")).getId());
    }

    @Test
    public void aGroupWithoutSubGroupsSaysSo() throws Exception {
        backend(SEED);
        logIn(HAN, "secret2");
        launch(new Intent(RuntimeEnvironment.getApplication(), ChildGroupActivity.class).putExtra("groupId", "6"));
        waitForToast("没有子群");
    }
}
