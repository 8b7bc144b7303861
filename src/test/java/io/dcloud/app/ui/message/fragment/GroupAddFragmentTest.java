package io.dcloud.app.ui.message.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.H5D1FB38E.model.GroupDetailModel;
import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.ui.message.activity.GroupDetailActivity;
import io.dcloud.app.ui.message.activity.GroupErweimaActivity;
import io.dcloud.app.ui.message.activity.SeachListActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.GroupScreens.*;
import static org.junit.Assert.assertEquals;

/** The 加群 sub-tab: recommended and interest groups, the group search and the group card scan. */
@RunWith(RobolectricTestRunner.class)
public class GroupAddFragmentTest {

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void recommendedAndInterestGroupsShowTheirMembersAndOpenTheirPages() throws Exception {
        // Book club is recommended, Tea club an interest group, Chess club both.
        backend(with(SEED.replaceFirst("\"xinquestats\": \"1\"", "\"xinquestats\": \"0\""), "groups",
                "{\"id\": \"8\", \"group_name\": \"Tea club\", \"group_type\": \"生活群\", \"xinquestats\": \"1\"}"));
        View tab = subTab(logIn("13800000003", "secret3"), "加群").getView();
        waitFor("the groups", () -> text(tab, R.id.tv_recommend_name1).length() > 0);
        assertEquals("Book club", text(tab, R.id.tv_recommend_name1));
        assertEquals("2人", text(tab, R.id.tv_recommend_num1));
        assertEquals("商务群", text(tab, R.id.tv_recommend_content1));
        assertEquals("Chess club", text(tab, R.id.tv_recommend_name2));
        assertEquals("Tea club", text(tab, R.id.tv_interest_name1));
        assertEquals("0人", text(tab, R.id.tv_interest_num1));
        assertEquals("生活群", text(tab, R.id.tv_interest_content1));
        assertEquals("Chess club", text(tab, R.id.tv_interest_name2));
        assertEquals("1人", text(tab, R.id.tv_interest_num2));

        click(tab.findViewById(R.id.ll_interest2));
        assertEquals("6", ((GroupDetailModel) started(GroupDetailActivity.class).getSerializableExtra("data")).getId());
    }

    @Test
    public void aSearchNeedsWordsAndOpensTheResults() throws Exception {
        backend(SEED);
        View tab = subTab(logIn("13800000003", "secret3"), "加群").getView();
        click(tab.findViewById(R.id.iv_search));
        waitForToast("请输入群名称");
        assertNothingStarted();
        ((TextView) tab.findViewById(R.id.et_search)).setText("club");
        click(tab.findViewById(R.id.iv_search));
        assertEquals("club", started(SeachListActivity.class).getStringExtra("group"));
    }

    @Test
    public void aScannedGroupCardSearchesItsGroupAndAnotherCardIsRefused() throws Exception {
        backend(SEED);
        // Book club's card, as its page's QR screen shows it.
        Uri card = card(new Intent(RuntimeEnvironment.getApplication(), GroupErweimaActivity.class)
                .putExtra("GroupName", "Book club").putExtra("GroupId", "1005").putExtra("phone", "13800000001"));
        MainActivity main = logIn("13800000003", "secret3");
        View tab = subTab(main, "加群").getView();
        scan(main, tab.findViewById(R.id.erweima), card);
        assertEquals("1005", text(tab, R.id.et_search));
        assertEquals("1005", started(SeachListActivity.class).getStringExtra("group"));

        // A personal card (the 我的二维码 screen's) is not a group's.
        scan(main, tab.findViewById(R.id.erweima), card(new Intent(RuntimeEnvironment.getApplication(), io.dcloud.app.ui.me.activity.MyErWeiMaActivity.class)
                .putExtra("phone", "13800000001")));
        waitForToast("您扫的不是群名片");
        assertNothingStarted();
    }
}
