package io.dcloud.app.ui.circle.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.LocalDate;

import io.dcloud.H5D1FB38E.model.DynamicModel;
import io.dcloud.app.R;
import io.dcloud.app.base.FragmentTabAdapter;
import io.dcloud.app.ui.circle.adapter.DynamicListAdapter;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.ui.message.activity.GroupScreens;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.GroupScreens.with;

/** What the circle's tests share: their seed and the way to the 生活圈 tab's pages and lists. */
public final class CircleScreens {

    public static final String LI = "13800000001";

    /**
     * GroupScreens' users (Li Lei 7, Han Meimei 9 (Li's friend), Wang Wu 11) and their posts: Han's
     * of yesterday (1 like), Wang's of today (3 likes), Han's to the friends' circle, Li's own.
     */
    public static final String SEED = with(with(GroupScreens.SEED, "posts",
            post("1", "9", "Han's walk", 1, "") + ", " + post("2", "11", "Wang's lunch", 0, "") + ", "
                    + post("3", "9", "Only friends", 0, "friends") + ", " + post("4", "7", "Li's day", 0, "")),
            "post_likes", "{\"postId\": \"1\", \"userId\": \"11\"}, {\"postId\": \"2\", \"userId\": \"7\"},"
                    + " {\"postId\": \"2\", \"userId\": \"9\"}, {\"postId\": \"2\", \"userId\": \"11\"}");

    private CircleScreens() {
    }

    static String post(String id, String user, String content, int daysAgo, String circle) {
        return "{\"ID\": \"" + id + "\", \"user_id\": \"" + user + "\", \"content\": \"" + content + "\", \"time\": \""
                + LocalDate.now().minusDays(daysAgo) + " 09:00\", \"share\": \"2\", \"circle\": \"" + circle + "\"}";
    }

    /** Opens the 生活圈 tab of the main screen and returns its fragment. */
    public static CircleFragment circle(MainActivity main) {
        click(((ViewGroup) main.findViewById(R.id.bottom_nav)).getChildAt(3));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CircleFragment) {
                return (CircleFragment) fragment;
            }
        }
        throw new AssertionError("no circle tab");
    }

    /** Taps the circle's page of this title; returns the page's fragment. */
    public static Fragment page(CircleFragment circle, String title) {
        tap(circle.getView().findViewById(R.id.circle_tab), title);
        ViewPager pager = circle.getView().findViewById(R.id.vp);
        return ((FragmentTabAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The page's post list once it shows this many posts. */
    public static RecyclerView posts(Fragment page, int count) {
        RecyclerView list = page.getView().findViewById(R.id.rv);
        waitFor(count + " posts", () -> ((DynamicListAdapter) list.getAdapter()).getData().size() == count);
        idle();
        return list;
    }

    /** The row of the post with this text, scrolled into view. */
    public static View row(RecyclerView list, String content) {
        DynamicListAdapter adapter = (DynamicListAdapter) list.getAdapter();
        int position = adapter.getHeaderLayoutCount();
        while (!adapter.getData().get(position - adapter.getHeaderLayoutCount()).getContent().equals(content)) {
            position++;
        }
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list's posts are these, in this order. */
    public static void assertContents(RecyclerView list, String... contents) {
        StringBuilder shown = new StringBuilder();
        for (DynamicModel post : ((DynamicListAdapter) list.getAdapter()).getData()) {
            shown.append(shown.length() == 0 ? "" : ", ").append(post.getContent());
        }
        org.junit.Assert.assertEquals(String.join(", ", contents), shown.toString());
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
