package io.dcloud.app.ui.message.activity;

import android.app.Dialog;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import io.dcloud.H5D1FB38E.utils.EncryptUtils;
import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.ui.me.activity.SafeSettingActivity;
import io.dcloud.app.ui.me.activity.WithDrawalActivity;
import io.dcloud.app.view.dialog.SecurityDialog;
import io.rong.imkit.RongIM;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A red packet sent from the chat's 红包 plugin, paid with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class PrivateRedPacketActivityTest {

    /** Li Lei's pay password is 123456, as the app sends it; his account is activated by a withdrawal. */
    static final String PAYING = ", \"user_full_name\": \"Li Lei\", \"Withdrawals_password\": \""
            + EncryptUtils.encrypt("x" + EncryptUtils.encrypt("123456") + "j") + "\"";

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = backend("{" + USERS.replace(", \"user_full_name\": \"Li Lei\"", PAYING) + ", \"withdrawals\": [{\"user_id\": \"7\"}],"
                + " \"group_members\": [{\"group_id\": \"5\", \"phone\": \"13800000001\"}, {\"group_id\": \"5\", \"phone\": \"13800000002\"}]}");
    }

    /** The 红包 plugin of Li Lei's chat of the type with the target. */
    static <T extends android.app.Activity> T openPlugin(String type, String targetId, String plugin, Class<T> screen) {
        MainActivity main = logInToChat(LI, "secret1");
        RongIM.getInstance().startConversation(main, io.rong.imlib.model.Conversation.ConversationType.valueOf(type), targetId, "chat");
        ConversationActivity chat = launchStarted(ConversationActivity.class);
        click(chat, android.R.id.button2);
        tap(chat.findViewById(R.id.conversation), plugin);
        return launch(started(screen));
    }

    /** Types the PIN on the shuffled keypad of the shown pay-password dialog. */
    static Dialog enterPin(String pin) {
        waitFor("the pay password", () -> ShadowDialog.getLatestDialog() instanceof SecurityDialog);
        Dialog keypad = ShadowDialog.getLatestDialog();
        int[] keys = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6,
                R.id.button7, R.id.button8, R.id.button9};
        for (char digit : pin.toCharArray()) {
            for (int key : keys) {
                if (((Button) keypad.findViewById(key)).getText().toString().equals(String.valueOf(digit))) {
                    click(keypad.findViewById(key));
                    break;
                }
            }
        }
        pause(300);
        return keypad;
    }

    @Test
    public void aPaidPacketLeavesTheBalanceAndReachesTheOtherUser() {
        PrivateRedPacketActivity send = openPlugin("PRIVATE", HAN, "红包", PrivateRedPacketActivity.class);
        type(send, R.id.et_money, "100");
        type(send, R.id.et_message, "恭喜发财");
        click(send, R.id.tv_send);
        // A seventh digit tapped straight after the sixth is not taken: one payment, with the six.
        enterPin("1234567");
        waitFor("the packet sent", () -> send.isFinishing());
        assertEquals("900", backend.table("users").get(0).getAsJsonObject().get("money").getAsString());
        assertEquals(1, backend.table("red_packets").size());
        assertEquals(HAN, backend.table("red_packets").get(0).getAsJsonObject().get("ToUserPhone").getAsString());
        // The chat's packet is one packet, as the server was told.
        JsonObject packet = new JsonParser().parse(backend.table("rong_messages").get(0).getAsJsonObject().get("content").getAsString()).getAsJsonObject();
        assertEquals("1", packet.has("num") ? packet.get("num").getAsString() : null);

        ConversationActivity received = openChat(logInToChat(HAN, "secret2"), "private", LI, "Li Lei", "恭喜发财");
        assertEquals(1, count(received.findViewById(R.id.conversation), "领取红包"));
    }

    @Test
    public void aWrongPinTooLittleMoneyAndNoActivationStopTheSending() {
        PrivateRedPacketActivity send = openPlugin("GROUP", "5", "红包", PrivateRedPacketActivity.class);
        click(send, R.id.tv_send);
        assertTrue(ShadowToast.showedToast("红包数量不能为空"));
        type(send, R.id.et_number, "10");
        type(send, R.id.et_money, "5");
        click(send, R.id.tv_send);
        assertTrue(ShadowToast.showedToast("红包数不能超过金额数"));
        type(send, R.id.et_money, "");
        click(send, R.id.tv_send);
        assertTrue(ShadowToast.showedToast("输入金额不能为空"));

        type(send, R.id.et_money, "5000");
        click(send, R.id.tv_send);
        Dialog keypad = enterPin("654321");
        waitForToast("密码错误，请重新输入");
        assertTrue(keypad.isShowing());
        keypad.dismiss();

        click(send, R.id.tv_send);
        enterPin("123456");
        waitForToast("发送红包失败");
        assertEquals(0, backend.table("red_packets").size());
        assertEquals("1000", backend.table("users").get(0).getAsJsonObject().get("money").getAsString());

        backend.table("withdrawals").remove(0);
        type(send, R.id.et_money, "50");
        click(send, R.id.tv_send);
        enterPin("123456");
        waitFor("the activation notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive));
        started(WithDrawalActivity.class);
        assertFalse(send.isFinishing());
        assertEquals(0, backend.table("red_packets").size());
    }

    @Test
    public void withoutAPayPasswordTheUserIsSentToSetOne() {
        backend.table("users").get(0).getAsJsonObject().remove("Withdrawals_password");
        PrivateRedPacketActivity send = openPlugin("PRIVATE", HAN, "红包", PrivateRedPacketActivity.class);
        type(send, R.id.et_money, "100");
        click(send, R.id.tv_send);
        waitFor("the notice", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.order_Delete) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.order_Delete));
        started(SafeSettingActivity.class);
    }
}
