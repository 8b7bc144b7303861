package io.dcloud.app.ui.message.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import io.dcloud.H5D1FB38E.model.GroupDetailModel;
import io.dcloud.app.R;
import io.rong.imkit.userInfoCache.RongUserInfoManager;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static io.dcloud.app.ui.message.activity.GroupScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Managing a group: its name, its picture, whether joining needs approval. */
@RunWith(RobolectricTestRunner.class)
public class ManagementGroupActivityTest {

    private static JsonObject group(BackendServer backend) {
        return backend.table("groups").get(0).getAsJsonObject();
    }

    /** Types the name into the rename dialog and confirms it. */
    private static void rename(ManagementGroupActivity manage, String name) {
        click(manage, R.id.group_name);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(name);
        click(dialog.findViewById(R.id.dialog_positive));
    }

    @Test
    public void theOwnerRenamesTheGroupAndAShortNameIsRefused() throws Exception {
        BackendServer backend = backend(SEED);
        ManagementGroupActivity manage = management(logInToChat(LI, "secret1"), "Book club");
        assertEquals("Book club", ((TextView) manage.findViewById(R.id.group_name)).getText().toString());
        rename(manage, "B");
        waitForToast("群昵称不能少于两个字");
        rename(manage, "Reading club");
        waitForToast("修改成功");
        assertEquals("Reading club", group(backend).get("group_name").getAsString());
        assertEquals("Reading club", ((TextView) manage.findViewById(R.id.group_name)).getText().toString());
        assertEquals("Reading club", RongUserInfoManager.getInstance().getGroupInfo("5").getName());
        // A name with an emoji is a name too.
        rename(manage, "Reading club \uD83D\uDCDA");
        waitFor("the name with an emoji", () -> ((TextView) manage.findViewById(R.id.group_name)).getText().toString().equals("Reading club \uD83D\uDCDA"));
        assertEquals("Reading club \uD83D\uDCDA", group(backend).get("group_name").getAsString());
    }

    @Test
    public void theOwnerChangesTheGroupsPicture() throws Exception {
        BackendServer backend = backend(SEED);
        ManagementGroupActivity manage = management(logInToChat(LI, "secret1"), "Book club");
        click(manage, R.id.ll_groupheadimg);
        pickPicture(manage);
        waitForToast("成功");
        String picture = group(backend).get("group_picture").getAsString();
        assertNotNull(backend.file(picture));
    }

    @Test
    public void approvalOfJoiningIsSwitchedOnAndOffAndThePageKnows() throws Exception {
        BackendServer backend = backend(SEED);
        GroupDetailActivity detail = detail(logInToChat(LI, "secret1"), "Book club");
        waitFor("the owner's controls", () -> detail.findViewById(R.id.guanli_group).isShown());
        click(detail, R.id.guanli_group);
        Intent managing = started(ManagementGroupActivity.class);
        ManagementGroupActivity manage = launch(managing);
        Switch approval = manage.findViewById(R.id.sw_admin);
        assertEquals(false, approval.isChecked());
        click(approval);
        waitForToast("开启加群审核");
        assertEquals("0", group(backend).get("TYPE").getAsString());
        click(approval);
        waitForToast("可直接加入该群");
        assertEquals("1", group(backend).get("TYPE").getAsString());
        click(approval);
        waitFor("approval on", () -> group(backend).get("TYPE").getAsString().equals("0"));
        idle();

        // Back on the page, joining asks for approval.
        manage.onBackPressed();
        shadowOf(detail).receiveResult(managing, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        assertEquals("0", ((GroupDetailModel) detail.getIntent().getSerializableExtra("data")).getTYPE());
    }

    @Test
    public void approvalOfJoiningSwitchesBackWhenTheSwitchCannotBeSent() throws Exception {
        BackendServer backend = backend(SEED);
        ManagementGroupActivity manage = management(logInToChat(LI, "secret1"), "Book club");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Switch approval = manage.findViewById(R.id.sw_admin);
        click(approval);
        waitForToast("网络不可用，请检查网络或权限是否打开");
        assertFalse(approval.isChecked());
        assertEquals("1", group(backend).get("TYPE").getAsString());
    }
}
