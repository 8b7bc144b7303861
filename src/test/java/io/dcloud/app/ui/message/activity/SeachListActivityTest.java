package io.dcloud.app.ui.message.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import io.dcloud.H5D1FB38E.model.GroupDetailModel;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.GroupScreens.*;
import static org.junit.Assert.assertEquals;

/** The group search's results: ten a page, and each opens its group's page. */
@RunWith(RobolectricTestRunner.class)
public class SeachListActivityTest {

    @Test
    public void groupsFoundByNameComePageByPageAndOpenTheirPage() throws Exception {
        StringBuilder clubs = new StringBuilder("{\"id\": \"20\", \"group_name\": \"Photo club 0\", \"parent_id\": \"5\"}");
        for (int i = 1; i < 11; i++) {
            clubs.append(", {\"id\": \"").append(20 + i).append("\", \"group_name\": \"Photo club ").append(i).append("\"}");
        }
        backend(with(SEED, "groups", clubs.toString()));
        View tab = subTab(logIn("13800000003", "secret3"), "加群").getView();
        ((TextView) tab.findViewById(R.id.et_search)).setText("club");
        click(tab.findViewById(R.id.iv_search));
        SeachListActivity results = launch(started(SeachListActivity.class));
        RecyclerView list = results.findViewById(R.id.search_recycleview);
        waitFor("the first page", () -> list.getAdapter().getItemCount() >= 10);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("the second page", () -> results.searchAdapter.getData().size() == 13);
        // A sub-group shows its parent.
        list.scrollToPosition(0);
        idle();
        assertEquals("母群：Book club", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.muqun)).getText().toString());

        list.scrollToPosition(12);
        idle();
        tap(list, "Chess club");
        waitForScreen();
        assertEquals("6", ((GroupDetailModel) started(GroupDetailActivity.class).getSerializableExtra("data")).getId());
    }

    @Test
    public void nothingFoundIsToldAndAGroupDissolvedMeanwhileToo() throws Exception {
        BackendServer backend = backend(SEED);
        logIn("13800000003", "secret3");
        launch(new Intent(RuntimeEnvironment.getApplication(), SeachListActivity.class).putExtra("group", "Go"));
        waitForToast("未搜索到相关群组");

        SeachListActivity results = launch(new Intent(RuntimeEnvironment.getApplication(), SeachListActivity.class).putExtra("group", "1006"));
        RecyclerView list = results.findViewById(R.id.search_recycleview);
        waitFor("the group of that number", () -> shown(list, "Chess club") != null);
        backend.table("groups").remove(1);
        tap(list, "Chess club");
        waitForToast("该群已解散");
        assertNothingStarted();
    }
}
