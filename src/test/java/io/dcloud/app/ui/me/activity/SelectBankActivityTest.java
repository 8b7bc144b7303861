package io.dcloud.app.ui.me.activity;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.BackendServer;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SelectBankActivityTest {

    /** 选择账户 as the withdraw screen's account row opens it. */
    static SelectBankActivity open() {
        click(WithDrawalActivityTest.open().get(), R.id.second);
        return launch(started(SelectBankActivity.class));
    }

    @Test
    public void theChosenAccountIsKeptForTheWithdrawal() throws Exception {
        backend(WithDrawalActivityTest.seed(""));
        SelectBankActivity select = open();
        RecyclerView accounts = select.findViewById(R.id.bankinfo_type);
        assertEquals(Arrays.asList("支付宝", "工商银行"), Wallet.rows(accounts, R.id.bank_name_item, 2));
        assertEquals(Arrays.asList("lilei@example.com", "尾号5678银行卡"), Wallet.texts(accounts, R.id.bank_username_item));
        click(accounts.getChildAt(1));
        assertEquals("工商银行", pref("bank"));
        assertEquals("6222020012345678", pref("bankNumber"));
        assertEquals("Li Lei", pref("username"));
        assertTrue(select.isFinishing());
    }

    @Test
    public void aDeletedAccountIsGoneAndAnotherCanBeChosen() throws Exception {
        BackendServer backend = backend(WithDrawalActivityTest.seed(""));
        SelectBankActivity select = open();
        RecyclerView accounts = select.findViewById(R.id.bankinfo_type);
        Wallet.rows(accounts, R.id.bank_name_item, 2);
        click(accounts.getChildAt(0));
        assertEquals("支付宝", pref("bank"));

        select = launch(SelectBankActivity.class);
        RecyclerView list = select.findViewById(R.id.bankinfo_type);
        Wallet.rows(list, R.id.bank_name_item, 2);
        click(list.getChildAt(0).findViewById(R.id.delete_bankcard));
        waitForToast("删除成功");
        assertEquals(Arrays.asList("工商银行"), Wallet.rows(list, R.id.bank_name_item, 1));
        assertEquals(1, backend.table("bank_accounts").size());
        assertEquals("", pref("bank"));
        click(list.getChildAt(0));
        assertEquals("6222020012345678", pref("bankNumber"));

        // An account that is gone already cannot be deleted.
        backend.table("bank_accounts").remove(0);
        click(list.getChildAt(0).findViewById(R.id.delete_bankcard));
        waitForToast("删除失败,请重试");
    }
}
