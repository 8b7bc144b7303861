package io.dcloud.app.ui.me.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import io.dcloud.H5D1FB38E.utils.EncryptUtils;
import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.ui.me.fragment.MeFragment;

import static io.dcloud.app.AppDriver.*;

/** The 我的 tab, as the tests of the screens it opens reach it. */
public final class MeTab {

    /** Li Lei (13800000001 / secret1, a 市级合伙人) and Han Meimei (13800000002 / secret2), whom he referred. */
    public static final String USERS = "{\"users\": ["
            + "{\"user_id\": \"7\", \"phone\": \"13800000001\", \"user_password\": \"secret1\", \"user_full_name\": \"Li Lei\","
            + " \"user_sex\": \"男\", \"user_Age\": \"4\", \"lx_picture\": \"img/li.png\", \"user_Income_range\": \"2\","
            + " \"Occupation_Range\": \"26\", \"lx_region\": \"贵州省贵阳市\", \"first_Invitation_code\": \"0\","
            + " \"user_Invitation_code\": \"13800000001\", \"money\": \"120\", \"types\": \"1\", \"level\": \"市级合伙人\"},"
            + "{\"user_id\": \"9\", \"phone\": \"13800000002\", \"user_password\": \"secret2\", \"user_full_name\": \"Han Meimei\","
            + " \"user_sex\": \"女\", \"first_Invitation_code\": \"13800000001\", \"user_Invitation_code\": \"13800000002\", \"types\": \"1\"}]}";

    private MeTab() {
    }

    /** Taps the 我的 tab and waits until the profile card shows a member level (游客 for a tourist). */
    public static MeFragment open(MainActivity main) {
        click(((ViewGroup) main.findViewById(R.id.bottom_nav)).getChildAt(2));
        MeFragment me = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            me = fragment instanceof MeFragment ? (MeFragment) fragment : me;
        }
        TextView level = me.getView().findViewById(R.id.huiyuan_type);
        waitFor("the profile card", () -> level.getText().length() > 0);
        return me;
    }

    /** A pay password as the app sends and the backend keeps it. */
    static String payDigest(String pin) {
        return EncryptUtils.encrypt("x" + EncryptUtils.encrypt(pin) + "j");
    }

    /** Li Lei's 安全设置 screen, once it shows its pay-password rows, and the screen the row starts. */
    static <T extends Activity> T payPasswordRow(int row, Class<T> screen) {
        SafeSettingActivity safe = reach("13800000001", "secret1", R.id.relative_safesetting, SafeSettingActivity.class);
        waitFor("the pay-password rows", () -> safe.findViewById(row).isShown());
        click(safe, row);
        return launch(started(screen));
    }

    /** Logs the user in, taps the 我的 tab, then the entry, and launches the screen it starts. */
    public static <T extends Activity> T reach(String phone, String password, int entry, Class<T> screen) {
        click(open(logIn(phone, password)).getView().findViewById(entry));
        waitForScreen();
        return launch(started(screen));
    }
}
