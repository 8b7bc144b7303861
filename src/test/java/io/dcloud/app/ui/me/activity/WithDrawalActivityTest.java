package io.dcloud.app.ui.me.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WithDrawalActivityTest {

    /** Li Lei with 3000 coins, his ID card number and the pay password 123456; his Alipay and bank accounts. */
    static String seed(String payPassword) {
        return Wallet.seed("\"bank_accounts\": [{\"ub_id\": \"1\", \"user_id\": \"7\", \"ub_name\": \"支付宝\", \"ub_card\": \"lilei@example.com\","
                + " \"user_name\": \"Li Lei\"}, {\"ub_id\": \"2\", \"user_id\": \"7\", \"ub_name\": \"工商银行\", \"ub_card\": \"6222020012345678\","
                + " \"user_name\": \"Li Lei\"}], \"card_bins\": [{\"bin\": \"622202\", \"bank\": \"工商银行\", \"logo\": \"img/icbc.png\","
                + " \"province\": \"贵州\", \"city\": \"贵阳\"}], \"notices\": [{\"id\": \"1\", \"into\": \"充值须知\", \"outs\": \"提现须知\"}],"
                + " \"config\": {\"withdrawalFeeRate\": \"0.01\"}")
                .replace("\"money\": \"120\"", "\"money\": \"3000\", \"identity_zhen\": \"520102199001011234\", \"Withdrawals_password\": \""
                        + payPassword + "\"");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The withdraw screen as the 我的 tab's 提现 entry opens it, kept to come back to. */
    static ActivityController<WithDrawalActivity> open() {
        click(MeTab.open(logIn("13800000001", "secret1")).getView().findViewById(R.id.tixian_relative));
        waitForScreen();
        Intent intent = started(WithDrawalActivity.class);
        ActivityController<WithDrawalActivity> screen = Robolectric.buildActivity(WithDrawalActivity.class, intent).setup();
        idle();
        return screen;
    }

    /** Picks the account in the row of 选择账户 and comes back to the withdraw screen. */
    static void choose(ActivityController<WithDrawalActivity> screen, int row) {
        click(screen.get(), R.id.second);
        SelectBankActivity select = launch(started(SelectBankActivity.class));
        RecyclerView accounts = select.findViewById(R.id.bankinfo_type);
        Wallet.rows(accounts, R.id.bank_name_item, 2);
        click(accounts.getChildAt(row));
        assertTrue(select.isFinishing());
        screen.pause().stop().restart().start().resume();
        idle();
    }

    /** Types the pay password on the shuffled keys of the dialog that asks for it. */
    static void typePin(String pin) {
        waitFor("the pay password", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.button0) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (char digit : pin.toCharArray()) {
            tap(dialog.getWindow().getDecorView(), String.valueOf(digit));
        }
    }

    @Test
    public void coinsAreWithdrawnToTheChosenAccountWithThePayPassword() throws Exception {
        BackendServer backend = backend(seed(MeTab.payDigest("123456")));
        ActivityController<WithDrawalActivity> screen = open();
        WithDrawalActivity withdraw = screen.get();
        waitFor("the balance and notice", () -> text(withdraw.getWindow().getDecorView(), R.id.tixianyue_tv).equals("3000") && text(withdraw.getWindow().getDecorView(), R.id.tixianxuzhi_tv).equals("提现须知"));
        choose(screen, 1);
        waitFor("the bank", () -> text(withdraw.getWindow().getDecorView(), R.id.bank_name).equals("工商银行"));
        assertEquals("尾号5678银行卡", text(withdraw.getWindow().getDecorView(), R.id.bank_username));

        type(withdraw, R.id.money, "1000");
        click(withdraw, R.id.tixian_button);
        typePin("123456");
        waitFor("the receipt", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View receipt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("工商银行", text(receipt, R.id.yinhangka));
        assertEquals("尾号5678银行卡", text(receipt, R.id.kahao));
        assertEquals("10.00", text(receipt, R.id.shoushufei));
        assertEquals("10.0", text(receipt, R.id.machmoney));
        JsonObject user = backend.table("users").get(0).getAsJsonObject();
        assertEquals("2000", user.get("money").getAsString());
        JsonObject withdrawal = backend.table("withdrawals").get(0).getAsJsonObject();
        assertEquals("1000", withdrawal.get("p_money").getAsString());
        assertEquals("6222020012345678", withdrawal.get("bank").getAsString());
        click(receipt.findViewById(R.id.tixiansuccess_button));
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void aWithdrawalNeedsAnAmountAnAccountAThousandCoinsAndAPayPassword() throws Exception {
        backend(seed(""));
        ActivityController<WithDrawalActivity> screen = open();
        WithDrawalActivity withdraw = screen.get();
        click(withdraw, R.id.tixian_button);
        waitForToast("请输入金额");
        type(withdraw, R.id.money, "1000");
        click(withdraw, R.id.tixian_button);
        waitForToast("请选择银行账户!");
        choose(screen, 0);
        type(withdraw, R.id.money, "999");
        click(withdraw, R.id.tixian_button);
        waitForToast("最低要满足1000个享金币才能提现!");

        type(withdraw, R.id.money, "1000");
        click(withdraw, R.id.tixian_button);
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.toast_tv) != null
                && "您还没设置支付密码，请先设置支付密码!".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.toast_tv)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.order_Delete));
        started(SafeSettingActivity.class);
    }

    @Test
    public void aWrongPayPasswordOrTooFewCoinsWithdrawNothing() throws Exception {
        BackendServer backend = backend(seed(MeTab.payDigest("123456")));
        ActivityController<WithDrawalActivity> screen = open();
        WithDrawalActivity withdraw = screen.get();
        choose(screen, 0);
        assertEquals("lilei@example.com", text(withdraw.getWindow().getDecorView(), R.id.bank_username));
        assertEquals(R.drawable.zhifubao, shadowOf(((android.widget.ImageView) withdraw.findViewById(R.id.bank_image)).getDrawable()).getCreatedFromResId());

        type(withdraw, R.id.money, "1000");
        click(withdraw, R.id.tixian_button);
        typePin("654321");
        waitForToast("密码错误，请重新输入");

        type(withdraw, R.id.money, "3001");
        click(withdraw, R.id.tixian_button);
        typePin("123456");
        waitForToast("亲，您的可提现余额不足， 努力赚点享金币吧");
        assertEquals("3000", backend.table("users").get(0).getAsJsonObject().get("money").getAsString());
        assertEquals(0, backend.table("withdrawals").size());
    }

    @Test
    public void aCardTheLookupDoesNotKnowIsRefused() throws Exception {
        backend(seed("").replace("\"bin\": \"622202\"", "\"bin\": \"955880\""));
        choose(open(), 1);
        waitForToast("银行卡号不正确");
    }
}
