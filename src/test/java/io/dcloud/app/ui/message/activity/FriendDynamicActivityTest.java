package io.dcloud.app.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;
import io.dcloud.app.R;
import io.dcloud.app.ui.circle.adapter.DynamicListAdapter;
import io.dcloud.H5D1FB38E.model.DynamicModel;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.shareTarget;
import static io.dcloud.app.ui.PageDriver.shared;
import static io.dcloud.app.ui.home.activity.Lists.row;
import static io.dcloud.app.ui.home.activity.Lists.texts;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static io.dcloud.app.ui.message.activity.GroupScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A user's posts, newest first, liked and shared as the circle's lists do; one's own are deleted. */
@RunWith(RobolectricTestRunner.class)
public class FriendDynamicActivityTest {

    private static final String POSTS = with(with(SEED.replace("\"user_full_name\": \"Han Meimei\",", "\"user_full_name\": \"Han Meimei\", \"user_sex\": \"女\","),
            "posts", "{\"ID\": \"1\", \"user_id\": \"9\", \"content\": \"First day\", \"time\": \"2026-01-01 09:00\", \"share\": \"3\"},"
                    + " {\"ID\": \"2\", \"user_id\": \"9\", \"content\": \"Second day\", \"time\": \"2026-01-02 09:00\"},"
                    + " {\"ID\": \"3\", \"user_id\": \"7\", \"content\": \"Mine\", \"time\": \"2026-01-02 10:00\"}"),
            "post_likes", "{\"postId\": \"1\", \"userId\": \"11\"}");

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aFriendsPostsAreListedLikedAndShared() throws Exception {
        BackendServer backend = backend(POSTS);
        View friends = subTab(logIn(LI, "secret1"), "好友").getView();
        waitFor("the friends", () -> shown(friends, "Han Meimei") != null);
        tap(friends, "Han Meimei");
        waitForScreen();
        UserDetailActivity profile = launch(started(UserDetailActivity.class));
        click(profile, R.id.tv_browse);
        FriendDynamicActivity posts = launch(started(FriendDynamicActivity.class));
        assertEquals("Han Meimei", posts.getmCustomTitleTextView().getText().toString());
        RecyclerView list = posts.findViewById(R.id.rv);
        waitFor("the posts", () -> ((DynamicListAdapter) list.getAdapter()).getData().size() == 2);
        idle();
        View newest = list.getChildAt(0);
        View first = list.getChildAt(1);
        assertEquals("Second day", text(newest, R.id.tv_content));
        assertEquals("First day", text(first, R.id.tv_content));
        assertEquals("1", text(first, R.id.tv_praise));
        assertEquals("3", text(first, R.id.tv_transpond));
        assertEquals(View.GONE, newest.findViewById(R.id.tv_addFriend).getVisibility());
        assertEquals("举报", text(newest, R.id.tv_delete));

        click(newest.findViewById(R.id.ll_praise));
        waitFor("the like", () -> text(newest, R.id.tv_praise).equals("1"));
        assertEquals("{\"postId\":\"2\",\"userId\":\"7\"}", backend.table("post_likes").get(1).toString());
        click(newest.findViewById(R.id.ll_praise));
        waitFor("the like taken back", () -> text(newest, R.id.tv_praise).equals("0"));

        // A sharing app is installed; the post goes to Android's share chooser and is counted.
        shareTarget();
        click(first.findViewById(R.id.ll_transpond));
        assertTrue(shared().endsWith(backend.url() + "/share/index.htm?id=1"));
        waitForToast("分享成功");
        assertEquals("4", backend.table("posts").get(0).getAsJsonObject().get("share").getAsString());
    }

    @Test
    public void myOwnPostIsDeleted() throws Exception {
        BackendServer backend = backend(POSTS);
        logIn(LI, "secret1");
        FriendDynamicActivity posts = launch(new Intent(RuntimeEnvironment.getApplication(), FriendDynamicActivity.class)
                .putExtra("id", "7").putExtra("name", "Li Lei"));
        RecyclerView list = posts.findViewById(R.id.rv);
        waitFor("the post", () -> ((DynamicListAdapter) list.getAdapter()).getData().size() == 1);
        idle();
        assertEquals("删除", text(list.getChildAt(0), R.id.tv_delete));
        click(list.getChildAt(0).findViewById(R.id.tv_delete));
        waitForToast("删除成功");
        assertEquals(2, backend.table("posts").size());
    }

    @Test
    public void aPageOfPostsThatFailedOfflineIsLoadedWhenTriedAgain() throws Exception {
        StringBuilder older = new StringBuilder();
        for (int day = 1; day <= 5; day++) {
            older.append(day == 1 ? "" : ", ").append("{\"ID\": \"").append(10 + day).append("\", \"user_id\": \"9\", \"content\": \"Old post ")
                    .append(day).append("\", \"time\": \"2025-12-0").append(day).append(" 09:00\"}");
        }
        backend(with(POSTS, "posts", older.toString()));
        logIn(LI, "secret1");
        FriendDynamicActivity posts = launch(new Intent(RuntimeEnvironment.getApplication(), FriendDynamicActivity.class)
                .putExtra("id", "9").putExtra("name", "Han Meimei"));
        RecyclerView list = posts.findViewById(R.id.rv);
        List<DynamicModel> rows = ((DynamicListAdapter) list.getAdapter()).getData();
        waitFor("the first six posts", () -> rows.size() == 6);

        // Offline, the second page fails; back online, a tap on the footer loads that page.
        online(false);
        list.scrollToPosition(6);
        waitFor("the failed page", () -> {
            pass(Duration.ofMillis(100));
            return texts(row(list, 6)).equals("加载失败，点击重试");
        });
        online(true);
        click(row(list, 6));
        waitFor("the second page", () -> {
            pass(Duration.ofMillis(100));
            return rows.size() == 7;
        });
        assertEquals("Old post 1", rows.get(6).getContent());
    }

    /** The device's connection: lost, or back (Wi-Fi). */
    private static void online(boolean on) {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }
}
