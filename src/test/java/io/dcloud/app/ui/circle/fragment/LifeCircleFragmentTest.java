package io.dcloud.app.ui.circle.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.shareTarget;
import static io.dcloud.app.ui.PageDriver.shared;
import static io.dcloud.app.ui.circle.fragment.CircleScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A post in the circle's lists: liked, shared, deleted or reported, its poster asked to be a friend. */
@RunWith(RobolectricTestRunner.class)
public class LifeCircleFragmentTest {

    private static RecyclerView lifeFeed(String page) throws Exception {
        CircleFragment circle = circle(logIn(LI, "secret1"));
        if (page != null) {
            posts(page(circle, page), 1);
        }
        return posts(page(circle, "生活圈"), 3);
    }

    @Test
    public void aPostIsLikedAndTheLikeTakenBack() throws Exception {
        BackendServer backend = backend(SEED);
        View post = row(lifeFeed(null), "Han's walk");
        click(post.findViewById(R.id.ll_praise));
        waitFor("the like", () -> text(post, R.id.tv_praise).equals("2"));
        assertEquals("{\"postId\":\"1\",\"userId\":\"7\"}", backend.table("post_likes").get(4).toString());
        click(post.findViewById(R.id.ll_praise));
        waitFor("the like taken back", () -> text(post, R.id.tv_praise).equals("1"));
    }

    @Test
    public void aPostIsSharedAndCountedOnceByItsListOnly() throws Exception {
        BackendServer backend = backend(SEED);
        // My posts' list (one post) is alive too: it does not count the life feed's share.
        RecyclerView list = lifeFeed("我的动态");
        shareTarget();
        click(row(list, "Han's walk").findViewById(R.id.ll_transpond));
        assertTrue(shared().endsWith(backend.url() + "/share/index.htm?id=1"));
        // The list shows the new count once its report is answered.
        waitFor("the share counted", () -> text(row(list, "Han's walk"), R.id.tv_transpond).equals("3"));
        assertEquals(1, backend.table("post_shares").size());
        assertEquals("3", backend.table("posts").get(0).getAsJsonObject().get("share").getAsString());
        assertEquals("2", backend.table("posts").get(3).getAsJsonObject().get("share").getAsString());
    }

    @Test
    public void aNewCircleScreenCountsTheShareOnTheFirstPageItShows() throws Exception {
        backend(SEED);
        // The main screen of an earlier login showed 我的动态 last.
        posts(page(circle(logIn(LI, "secret1")), "我的动态"), 1);
        RecyclerView list = lifeFeed(null);
        shareTarget();
        click(row(list, "Han's walk").findViewById(R.id.ll_transpond));
        waitFor("the share counted", () -> text(row(list, "Han's walk"), R.id.tv_transpond).equals("3"));
    }

    @Test
    public void myPostIsDeletedAndAnothersReported() throws Exception {
        BackendServer backend = backend(SEED);
        RecyclerView list = lifeFeed(null);
        click(row(list, "Wang's lunch").findViewById(R.id.tv_delete));
        waitForToast("举报成功");
        click(row(list, "Li's day").findViewById(R.id.tv_delete));
        waitForToast("删除成功");
        assertContents(list, "Wang's lunch", "Han's walk");
        assertEquals(3, backend.table("posts").size());
    }

    @Test
    public void aPosterIsAskedToBeAFriend() throws Exception {
        BackendServer backend = backend(SEED);
        RecyclerView list = lifeFeed(null);
        assertEquals(View.GONE, row(list, "Han's walk").findViewById(R.id.tv_addFriend).getVisibility());
        click(row(list, "Wang's lunch").findViewById(R.id.tv_addFriend));
        waitForToast("发送好友请求成功");
        JsonObject asked = backend.table("friends").get(1).getAsJsonObject();
        assertEquals(LI + " 13800000003 1013", asked.get("lx_my_id").getAsString() + " " + asked.get("lx_hy_id").getAsString()
                + " " + asked.get("status").getAsString());
        assertEquals("13800000003", backend.table("rong_messages").get(0).getAsJsonObject().get("targetId").getAsString());
    }
}
