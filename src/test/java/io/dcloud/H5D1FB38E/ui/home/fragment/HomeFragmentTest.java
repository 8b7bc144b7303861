package io.dcloud.H5D1FB38E.ui.home.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import io.dcloud.app.R;
import io.dcloud.app.base.FragmentTabAdapter;
import io.dcloud.app.ui.home.activity.SearchActivity;
import io.dcloud.app.ui.home.activity.Tab_MoreActivity;
import io.dcloud.app.ui.home.fragment.index_Feagment.tab1_;
import io.dcloud.app.ui.home.fragment.index_Feagment.tab2;
import io.dcloud.app.ui.main.activity.MainActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.home.HomeDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private MainActivity main;
    private HomeFragment home;

    @Before
    public void setUp() throws Exception {
        // 精选 sits under 汽车, so it is no tab of its own.
        backend("{" + USERS + ", \"columns\": [{\"lx_id\": 1, \"lx_name\": \"推荐\"}, {\"lx_id\": 5, \"lx_name\": \"汽车\"},"
                + " {\"lx_id\": 9, \"lx_name\": \"精选\", \"parent\": \"5\"}, {\"lx_id\": 8, \"lx_name\": \"美食\"}]}");
        main = logIn("13800000001", "secret1");
        home = fragment(main.getSupportFragmentManager(), HomeFragment.class);
        waitFor("the columns", () -> home.viewPager.getAdapter() != null);
    }

    @Test
    public void theColumnsMakeTheTabsTheFirstTheHomeFeedTheOthersTheirColumnsFeed() {
        assertEquals(Arrays.asList("推荐", "汽车", "美食"), texts(home.tabs));
        FragmentTabAdapter pages = (FragmentTabAdapter) home.viewPager.getAdapter();
        assertEquals(3, pages.getCount());
        assertTrue(pages.getItem(0) instanceof tab1_);
        assertTrue(pages.getItem(1) instanceof tab2 && pages.getItem(2) instanceof tab2);
        assertEquals("5", pages.getItem(1).getArguments().getString("id"));
        assertEquals("8", pages.getItem(2).getArguments().getString("id"));
        // The search page (a web page screen) takes no extras.
        click(home.search);
        started(SearchActivity.class);
    }

    @Test
    public void theMoreGridSelectsAColumnAndBackSelectsNone() {
        click(home.relativeLayout);
        Intent request = started(Tab_MoreActivity.class);
        Tab_MoreActivity grid = launch(request);
        RecyclerView cells = grid.findViewById(R.id.tabmore_recycleView);
        waitFor("the grid", () -> texts(cells).equals(Arrays.asList("推荐", "汽车", "美食")));
        tap(cells, "美食");
        assertTrue(grid.isFinishing());
        assertEquals(0, shadowOf(grid).getResultCode());
        shadowOf(main).receiveResult(request, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        assertEquals(2, home.viewPager.getCurrentItem());

        grid = launch(request);
        grid.onBackPressed();
        assertEquals(1, shadowOf(grid).getResultCode());
        shadowOf(main).receiveResult(request, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        assertEquals(2, home.viewPager.getCurrentItem());
    }
}
