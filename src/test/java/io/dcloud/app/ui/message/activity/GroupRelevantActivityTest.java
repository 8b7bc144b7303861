package io.dcloud.app.ui.message.activity;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static io.dcloud.app.ui.message.activity.GroupScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A group's four sections (简介 活动 产品 服务), each a page of its own. */
@RunWith(RobolectricTestRunner.class)
public class GroupRelevantActivityTest {

    @Test
    public void aSectionShowsItsPageAndOneWithoutAPageSaysSo() throws Exception {
        backend(with(SEED, "group_sections", "{\"groupid\": \"5\", \"lx_type\": \"3\", \"lx_content\": \"<p>Our reading lists</p>\"}"));
        GroupDetailActivity detail = detail(logInToChat(HAN, "secret2"), "Book club");
        click(detail, R.id.group_product_introduction);
        GroupRelevantActivity products = launch(started(GroupRelevantActivity.class));
        assertEquals("产品", products.getmCustomTitleTextView().getText().toString());
        waitFor("the page", () -> shadowOf(products.webView).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>Our reading lists</p>", shadowOf(products.webView).getLastLoadDataWithBaseURL().data);

        ShadowToast.reset();
        click(detail, R.id.group_business_activities);
        GroupRelevantActivity activities = launch(started(GroupRelevantActivity.class));
        assertEquals("活动", activities.getmCustomTitleTextView().getText().toString());
        waitFor("the empty section", () -> activities.tvNot.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activities.webView.getVisibility());
        assertFalse(ShadowToast.showedToast("数据解析异常，请稍后再试"));
    }
}
