package io.dcloud.app.ui.circle.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.dcloud.H5D1FB38E.model.DynamicModel;
import io.dcloud.H5D1FB38E.model.IndexWeekRankModel;
import io.dcloud.app.R;
import io.dcloud.app.ui.circle.activity.CommentDetailsActivity;
import io.dcloud.app.ui.home.adapter.MoreAllRankAdapter;
import io.dcloud.app.ui.home.adapter.MoreWeekRankAdapter;
import io.dcloud.app.ui.main.activity.LoginActivity;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.view.dialog.TouristDialog;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.circle.fragment.CircleScreens.*;
import static io.dcloud.app.ui.message.activity.GroupScreens.with;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The 生活圈 tab: the life feed under its hottest posts, the friends' feed, my posts, the ranks. */
@RunWith(RobolectricTestRunner.class)
public class CircleFragmentTest {

    @Test
    public void theLifeFeedShowsEveryonesPostsUnderTheHottest() throws Exception {
        backend(SEED);
        RecyclerView list = posts(page(circle(logIn(LI, "secret1")), "生活圈"), 3);
        assertContents(list, "Li's day", "Wang's lunch", "Han's walk");
        assertEquals("3", text(row(list, "Wang's lunch"), R.id.tv_praise));
        list.scrollToPosition(0);
        idle();
        assertEquals("Han's walk", ((TextView) list.findViewById(R.id.tv_talk01)).getText().toString());
        assertEquals("Wang Wu", ((TextView) list.findViewById(R.id.tv_name02)).getText().toString());
        assertEquals("Wang's lunch", ((TextView) list.findViewById(R.id.tv_talk03)).getText().toString());
        click(list.findViewById(R.id.ll_item01));
        DynamicModel opened = (DynamicModel) started(CommentDetailsActivity.class).getSerializableExtra("item");
        assertEquals("1", opened.getID());
    }

    @Test
    public void aLongFeedLoadsItsNextPageAndEndsThere() throws Exception {
        StringBuilder more = new StringBuilder(post("5", "11", "Wang 5", 0, ""));
        for (int id = 6; id <= 11; id++) {
            more.append(", ").append(post(String.valueOf(id), "11", "Wang " + id, 0, ""));
        }
        backend(with(SEED, "posts", more.toString()));
        android.support.v4.app.Fragment life = page(circle(logIn(LI, "secret1")), "生活圈");
        RecyclerView list = posts(life, 6);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        posts(life, 10);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("the list's end", () -> shown(list, "没有更多了") != null);
        assertContents(list, "Wang 11", "Wang 10", "Wang 9", "Wang 8", "Wang 7", "Wang 6", "Wang 5",
                "Li's day", "Wang's lunch", "Han's walk");
    }

    @Test
    public void theFriendsFeedHoldsMyFriendsPostsAndMine() throws Exception {
        backend(SEED);
        RecyclerView list = posts(page(circle(logIn(LI, "secret1")), "好友圈"), 3);
        assertContents(list, "Li's day", "Only friends", "Han's walk");
    }

    @Test
    public void myPostsAreMineToDelete() throws Exception {
        backend(SEED);
        RecyclerView list = posts(page(circle(logIn(LI, "secret1")), "我的动态"), 1);
        assertEquals("删除", text(row(list, "Li's day"), R.id.tv_delete));
    }

    @Test
    public void theRanksAndMyIncome() throws Exception {
        backend(with(SEED, "earnings", "{\"user_id\": \"9\", \"p_money\": \"12.6\", \"p_time\": \"" + java.time.LocalDate.now() + "\"},"
                + " {\"user_id\": \"7\", \"p_money\": \"4.6\", \"p_time\": \"2020-01-01\"}"));
        View rank = page(circle(logIn(LI, "secret1")), "排行榜").getView();
        MoreWeekRankAdapter week = (MoreWeekRankAdapter) ((RecyclerView) rank.findViewById(R.id.rank_week_recyclerView1)).getAdapter();
        MoreAllRankAdapter all = (MoreAllRankAdapter) ((RecyclerView) rank.findViewById(R.id.rank_all_recyclerView1)).getAdapter();
        TextView total = rank.findViewById(R.id.my_allshouyi_fragment);
        TextView thisWeek = rank.findViewById(R.id.my_weekshouyi_fragment);
        waitFor("the ranks and income", () -> all.getData().size() == 2 && week.getData().size() == 1
                && total.getText().length() > 0 && thisWeek.getText().length() > 0);
        assertEquals("Han Meimei", ((IndexWeekRankModel) week.getData().get(0)).getUser_full_name());
        assertEquals("Li Lei", ((IndexWeekRankModel) all.getData().get(1)).getUser_full_name());
        assertEquals("5", total.getText().toString());
        assertEquals("0", thisWeek.getText().toString());
    }

    @Test
    public void aGuestReadsTheLifeFeedButIsAskedToLogInForTheRest() throws Exception {
        backend(SEED);
        click(launch(LoginActivity.class), R.id.tv_tourist);
        CircleFragment circle = circle(launch(started(MainActivity.class)));
        assertEquals(View.GONE, circle.getView().findViewById(R.id.iv_camera).getVisibility());
        RecyclerView list = posts(page(circle, "生活圈"), 3);
        View post = row(list, "Han's walk");
        assertEquals(View.GONE, post.findViewById(R.id.tv_delete).getVisibility());
        click(post.findViewById(R.id.ll_praise));
        assertTrue(ShadowDialog.getLatestDialog() instanceof TouristDialog);
        click(page(circle, "好友圈").getView().findViewById(R.id.tv_toLogin));
        started(LoginActivity.class);
        click(page(circle, "我的动态").getView().findViewById(R.id.tv_toLogin));
        started(LoginActivity.class);
    }
}
