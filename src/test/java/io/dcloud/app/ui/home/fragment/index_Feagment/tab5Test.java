package io.dcloud.app.ui.home.fragment.index_Feagment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.BackendServer;
import cn.bingoogolapple.bgabanner.BGABanner;
import io.dcloud.app.R;
import io.dcloud.app.ui.home.activity.IndexGuanggaoDetailActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.home.HomeDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The per-advert-type tabs tab3..tab14 (tab5: type 40): nothing shows them since tab2 took their
 * place; shown here as a screen holding one would.
 */
@RunWith(RobolectricTestRunner.class)
public class tab5Test {

    @Test
    public void theAdvertsOfItsTypeListUnderTheirBannersPageByPage() throws Exception {
        backend("{" + USERS + ", " + ADVERTS + "}");
        tab5 shops = show(logIn("13800000001", "secret1"), tab5.newInstance());

        waitFor("all pages", () -> scrollThrough(shops.recyclerView).containsAll(Arrays.asList("shop1", "shop12", "没有更多了")));
        assertFalse(scrollThrough(shops.recyclerView).contains("bakery"));
        shops.recyclerView.scrollToPosition(0);
        idle();
        assertEquals(2, ((BGABanner) shops.recyclerView.findViewById(R.id.banner)).getItemCount());
        tap(shops.recyclerView, "shop6");
        assertEquals("706", started(IndexGuanggaoDetailActivity.class).getStringExtra("lx_id"));
    }

    /** A pull shows the banners as they are now; when the type has no adverts left, the list empties and the spinner stops. */
    @Test
    public void aPullShowsTheNewBannersAndAnEmptyTypeStopsTheSpinner() throws Exception {
        BackendServer backend = backend("{" + USERS + ", " + ADVERTS + "}");
        tab5 shops = show(logIn("13800000001", "secret1"), tab5.newInstance());
        waitFor("the first page", () -> scrollThrough(shops.recyclerView).contains("shop1"));

        backend.table("adverts").get(2).getAsJsonObject().addProperty("frontpagepicture", "img/b.png");
        shops.swipeRefreshLayout.setRefreshing(true);
        shops.onRefresh();
        waitFor("three banners", () -> {
            shops.recyclerView.scrollToPosition(0);
            idle();
            return ((BGABanner) shops.recyclerView.findViewById(R.id.banner)).getItemCount() == 3;
        });

        for (int i = 11; i >= 0; i--) {
            backend.table("adverts").remove(i);
        }
        shops.swipeRefreshLayout.setRefreshing(true);
        shops.onRefresh();
        waitFor("the spinner to stop", () -> !shops.swipeRefreshLayout.isRefreshing());
        assertFalse(scrollThrough(shops.recyclerView).contains("shop1"));
    }
}
