package io.dcloud.app.ui.home.activity;

import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.stream.Collectors;

import backend.BackendServer;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.home.HomeDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexAllDetailActivityTest {

    /** Advert 600 with its site, phone and place, two news related to it; advert 601 with none of them. */
    static final String ADVERTS = ", \"adverts\": [{\"lx_id\": \"600\", \"lx_name\": \"Fresh Farm\", \"Subtitle\": \"Fruit every day\","
            + " \"url\": \"http://farm.example/\", \"lx_phone\": \"13900000009\", \"longitude\": \"106.7\", \"latitude\": \"26.6\"},"
            + " {\"lx_id\": \"601\", \"lx_name\": \"Quiet Shop\"}], \"journalism\": [" + news(600, "Relationid", 610, 2, "related", 0)
            + ", " + news(601, "Relationid", 620, 1, "other", 0) + "]}";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = backend("{" + USERS + ADVERTS);
        logIn("13800000001", "secret1");
    }

    /** The detail of the advert, as a list row that names it would open it, once loaded. */
    private static IndexAllDetailActivity open(String lxId) {
        IndexAllDetailActivity detail = launch(new Intent(RuntimeEnvironment.getApplication(), IndexAllDetailActivity.class)
                .putExtra("lx_id", lxId));
        waitFor("the detail", () -> detail.title != null && detail.indexdetailRecycleView.getAdapter().getItemCount() > 0);
        return detail;
    }

    @Test
    public void theAdvertShowsItsRelatedNewsAndItsSiteChatPlaceAndPhone() {
        IndexAllDetailActivity detail = open("600");
        assertEquals(Arrays.asList("related1", "related2"), texts(detail.indexdetailRecycleView).stream()
                .filter(text -> text.startsWith("related") || text.startsWith("other")).collect(Collectors.toList()));

        click(detail, R.id.business_WebSite);
        assertEquals("http://farm.example/", started(ShangjiaWangzhiActivity.class).getStringExtra("url"));
        // The chat opens through the chat library's conversation intent: no refusal here.
        click(detail, R.id.business_Consult);
        assertEquals("联系客服", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getQueryParameter("title"));
        assertFalse(ShadowToast.showedToast("该商家没有设置客服"));
        click(detail, R.id.business_Location);
        Intent map = started(BaiDuLoactionActivity.class);
        assertEquals(Arrays.asList("106.7", "26.6"), Arrays.asList(map.getStringExtra("data"), map.getStringExtra("all")));
        // The map screen takes the point; the map stand-in draws nothing and geocodes no address.
        BaiDuLoactionActivity place = launch(map);
        assertEquals("商家地址", place.getmCustomTitleTextView().getText().toString());
        assertEquals("", ((TextView) place.findViewById(R.id.tv_address)).getText().toString());

        click(detail, R.id.business_Telphone);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认拨打13900000009这个号码吗?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000009", call.getDataString());
    }

    @Test
    public void aShareHandsTheAdvertToTheShareSheetAndTheForwardIsCounted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.ShareActivity");
        IntentFilter sends = new IntentFilter(Intent.ACTION_SEND);
        sends.addDataType("text/plain");
        sends.addDataType("image/*");
        sends.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chat);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chat, sends);
        IndexAllDetailActivity detail = open("600");

        click(detail, R.id.share_FriendsCircle);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Fresh Farm") && text.contains("Fruit every day") && text.contains("indexs.aspx%3fid%3d600"));
        waitForToast("分享成功");
        JsonObject forward = backend.table("forwards").get(0).getAsJsonObject();
        assertEquals(Arrays.asList("600", "7"), Arrays.asList(forward.get("tid").getAsString(), forward.get("hyid").getAsString()));
        assertEquals("1", backend.table("adverts").get(0).getAsJsonObject().get("转发数量").getAsString());
    }

    @Test
    public void anAdvertWithoutSiteOrPhoneSaysSo() {
        IndexAllDetailActivity detail = open("601");
        click(detail, R.id.business_WebSite);
        waitForToast("该商家没有设置官网");
        click(detail, R.id.business_Consult);
        waitForToast("该商家没有设置客服");
        click(detail, R.id.business_Telphone);
        waitForToast("该商家没有设置电话");
        assertNothingStarted();
    }
}
