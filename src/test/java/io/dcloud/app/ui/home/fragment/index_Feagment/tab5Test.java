package io.dcloud.app.ui.home.fragment.index_Feagment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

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
}
