package io.dcloud.app.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;

/**
 * 新建账户: both account types are blank strings in the code, and a blank type is refused with a
 * blank toast, so no account can be added from this screen.
 */
@RunWith(RobolectricTestRunner.class)
public class NewBankActivityTest {

    private static void chooseType(NewBankActivity screen, int type) {
        click(screen, R.id.zengjia_linearlayout);
        click(ShadowDialog.getLatestDialog().findViewById(type));
    }

    @Test
    public void theTypeChoiceShowsTheBranchAddressButTheBlankTypeAddsNoAccount() throws Exception {
        BackendServer backend = backend(WithDrawalActivityTest.seed(""));
        SelectBankActivity select = SelectBankActivityTest.open();
        click(select, R.id.newzhanghu_linear);
        NewBankActivity add = launch(started(NewBankActivity.class));
        chooseType(add, R.id.tv_type_bank);
        assertEquals(View.VISIBLE, add.findViewById(R.id.address_bank).getVisibility());
        assertEquals("", ((TextView) add.findViewById(R.id.zhanghu_type)).getText().toString());
        chooseType(add, R.id.tv_type_allpay);
        assertEquals(View.GONE, add.findViewById(R.id.address_bank).getVisibility());

        type(add, R.id.new_bankname, "Li Lei");
        type(add, R.id.new_bankNumber, "6222020012340000");
        ShadowToast.reset();
        click(add, R.id.addBank);
        waitForToast("");
        pass(Duration.ofSeconds(1));
        assertEquals(2, backend.table("bank_accounts").size());
        assertEquals(false, add.isFinishing());
    }
}
