package io.dcloud.app.ui.me.activity;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;

/** 我的车险收益, and the two other lists of 账户管理 that show all at once: lottery codes and the people I referred. */
@RunWith(RobolectricTestRunner.class)
public class CarXianShouyiActivityTest {

    @Test
    public void myCarInsuranceEarningsListUnderTheirTotal() throws Exception {
        backend(Wallet.seed(ZhangHuActivityTest.EARNINGS.replace("\"type\": \"LJ\"", "\"type\": \"CX\"")));
        CarXianShouyiActivity earnings = Wallet.fromAccount(R.id.carxian_relative, CarXianShouyiActivity.class);
        RecyclerView list = earnings.findViewById(R.id.othershouyi_detail);
        assertEquals(Arrays.asList("2024-05-03", "2024-05-04"), Wallet.rows(list, R.id.lebaoshouyi_time, 2));
        assertEquals(Arrays.asList("8享金币", "66享金币"), Wallet.texts(list, R.id.lebaoshouyi_number));
        waitFor("the total", () -> ShouYiDetailActivityTest.header(list).equals("73.5"));

        logIn("13800000002", "secret2");
        launch(CarXianShouyiActivity.class);
        waitForToast("您还没有车险收益哦");
    }

    @Test
    public void myLotteryCodesAndThePeopleIReferred() throws Exception {
        backend(Wallet.seed(ZhangHuActivityTest.EARNINGS).replace("\"types\": \"1\"}]", "\"types\": \"1\", \"zc_time\": \"2024-04-01\"}]"));
        ChouJiangMaActivity codes = Wallet.fromAccount(R.id.mychoujiang_relative, ChouJiangMaActivity.class);
        RecyclerView list = codes.findViewById(R.id.othershouyi_detail);
        assertEquals(Arrays.asList("A1024", "A2048"), Wallet.rows(list, R.id.lebaoshouyi_number, 2));
        assertEquals(Arrays.asList("2024-05-07", "2024-05-08"), Wallet.texts(list, R.id.lebaoshouyi_time));

        TuiJianRenDetailActivity referred = launch(TuiJianRenDetailActivity.class);
        RecyclerView people = referred.findViewById(R.id.othershouyi_detail);
        assertEquals(Arrays.asList("Han Meimei"), Wallet.rows(people, R.id.lebaoshouyi_time, 1));
        assertEquals(Arrays.asList("13800000002"), Wallet.texts(people, R.id.lebaoshouyi_number));
        assertEquals(Arrays.asList("2024-04-01"), Wallet.texts(people, R.id.goneTextview));
    }
}
