package io.dcloud.app.ui.me.activity;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ZhangHuActivityTest {

    /** Li Lei's earnings of each kind, referral earnings and lottery codes; one of Han Meimei's. */
    static final String EARNINGS = "\"earnings\": [{\"user_id\": \"7\", \"type\": \"TJ\", \"p_money\": \"12.4\", \"p_time\": \"2024-05-01\"},"
            + " {\"user_id\": \"7\", \"type\": \"TJ\", \"p_money\": \"30\", \"p_time\": \"2024-05-02\"},"
            + " {\"user_id\": \"7\", \"type\": \"LJ\", \"p_money\": \"7.5\", \"p_time\": \"2024-05-03\"},"
            + " {\"user_id\": \"7\", \"type\": \"CX\", \"p_money\": \"66\", \"p_time\": \"2024-05-04\"},"
            + " {\"user_id\": \"9\", \"type\": \"TJ\", \"p_money\": \"5\", \"p_time\": \"2024-05-05\"}],"
            + " \"referral_earnings\": [{\"user_Invitation_code\": \"13800000001\", \"user_full_name\": \"Han Meimei\","
            + " \"ld_time\": \"2024-05-06\", \"first_Invitation_money\": \"20.6\"}],"
            + " \"lottery_codes\": [{\"user_id\": \"7\", \"lx_id\": \"1\", \"lx_time\": \"2024-05-07\", \"number\": \"A1024\"},"
            + " {\"user_id\": \"7\", \"lx_id\": \"2\", \"lx_time\": \"2024-05-08\", \"number\": \"A2048\"}]";

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void myAccountShowsEachTotalAndOpensItsList() throws Exception {
        backend(Wallet.seed(EARNINGS));
        ZhangHuActivity account = MeTab.reach("13800000001", "secret1", R.id.relative_zhanghuInfo, ZhangHuActivity.class);
        waitFor("the totals", () -> text(account, R.id.my_choujiangma).equals("A1024") && text(account, R.id.wodetuijianren).length() > 0
                && text(account, R.id.Yesterday_allshouyi).length() > 0 && text(account, R.id.wodelejiang_tv).length() > 0
                && text(account, R.id.wodelebao_tv).length() > 0 && text(account, R.id.zhuanghu_allshouyi).length() > 0);
        assertEquals("120", text(account, R.id.zhuanghu_allshouyi));
        assertEquals("42.4", text(account, R.id.wodelebao_tv));
        assertEquals("8", text(account, R.id.wodelejiang_tv));
        assertEquals("21", text(account, R.id.Yesterday_allshouyi));
        assertEquals("66", text(account, R.id.Carxian_allshouyi));
        assertEquals("1", text(account, R.id.wodetuijianren));

        int[] rows = {R.id.lebao_relative, R.id.lejiang_relative, R.id.Yesterdayshouyi_relative, R.id.guwenshouyi_relative,
                R.id.carxian_relative, R.id.friendred_relative, R.id.mychoujiang_relative, R.id.mytuijianren_relative,
                R.id.tixianjilu_relative};
        Class<?>[] screens = {ShouYiDetailActivity.class, LeJiangShouyiActivity.class, TuijianshouyiActivity.class,
                GuwenShouYiDetailActivity.class, CarXianShouyiActivity.class, RedPacketRecord.class, ChouJiangMaActivity.class,
                TuiJianRenDetailActivity.class, TiXianDetailActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(account, rows[i]);
            started((Class<? extends Activity>) screens[i]);
        }
    }
}
