package io.dcloud.app.ui.me.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import backend.BackendServer;
import io.dcloud.H5D1FB38E.config.ApiUrls;
import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.LoginActivity;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.ui.me.activity.AboutUsActivity;
import io.dcloud.app.ui.me.activity.BangzhuActivity;
import io.dcloud.app.ui.me.activity.ChengweihuobanActivity;
import io.dcloud.app.ui.me.activity.ChongzhiActivity;
import io.dcloud.app.ui.me.activity.CollectActivity;
import io.dcloud.app.ui.me.activity.FanKuiActivity;
import io.dcloud.app.ui.me.activity.HuoBanActivity;
import io.dcloud.app.ui.me.activity.MeTab;
import io.dcloud.app.ui.me.activity.MyErWeiMaActivity;
import io.dcloud.app.ui.me.activity.OrderActivity;
import io.dcloud.app.ui.me.activity.PersonDataActivity;
import io.dcloud.app.ui.me.activity.RiskPacketActivity;
import io.dcloud.app.ui.me.activity.SafeSettingActivity;
import io.dcloud.app.ui.me.activity.WithDrawalActivity;
import io.dcloud.app.ui.me.activity.ZhangHuActivity;
import io.dcloud.app.view.dialog.TouristDialog;
import io.rong.imkit.userInfoCache.RongUserInfoManager;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = backend(MeTab.USERS.replace("]}", "], \"orders\": [{\"DID\": \"1\", \"HYID\": \"7\"}, {\"DID\": \"2\", \"HYID\": \"7\"},"
                + " {\"DID\": \"3\", \"HYID\": \"9\"}], \"earnings\": [{\"user_id\": \"7\", \"p_money\": \"12.3\"},"
                + " {\"user_id\": \"7\", \"p_money\": \"0.4\"}, {\"user_id\": \"9\", \"p_money\": \"5\"}]}"));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileCardShowsTheUsersNameLevelOrdersAndEarnings() {
        View card = MeTab.open(logIn("13800000001", "secret1")).getView();
        assertEquals("Li Lei", text(card, R.id.myname_tv));
        assertEquals("市级合伙人", text(card, R.id.huiyuan_type));
        assertEquals(R.drawable.shijhhr, shadowOf(card.findViewById(R.id.myshenfen_iamge).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.men, shadowOf(card.findViewById(R.id.mysex_image).getBackground()).getCreatedFromResId());
        assertEquals("2", text(card, R.id.order_allcount_tv));
        waitFor("the earnings", () -> text(card, R.id.yue_tv_me).length() > 0);
        assertEquals("13", text(card, R.id.yue_tv_me));
        assertEquals(View.VISIBLE, card.findViewById(R.id.relative_huoban).getVisibility());
        assertEquals("img/li.png", pref("picture"));
    }

    @Test
    public void aUserWithoutAPictureGetsThePlaceholder() {
        View card = MeTab.open(logIn("13800000002", "secret2")).getView();
        waitFor("the placeholder", () -> card.findViewById(R.id.imageView_head).getBackground() != null);
        assertEquals(R.drawable.ic_empty_picture, shadowOf(card.findViewById(R.id.imageView_head).getBackground()).getCreatedFromResId());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        View card = MeTab.open(logIn("13800000001", "secret1")).getView();
        int[] entries = {R.id.erweima, R.id.my_order, R.id.relative_packet, R.id.relative_personInfo, R.id.relative_zhanghuInfo,
                R.id.relative_huoban, R.id.relative_collect, R.id.chongzhi_relative, R.id.relative_safesetting,
                R.id.relative_fankui, R.id.relative_bangzhu, R.id.relative_aboutus};
        Class<?>[] screens = {MyErWeiMaActivity.class, OrderActivity.class, RiskPacketActivity.class, PersonDataActivity.class,
                ZhangHuActivity.class, ChengweihuobanActivity.class, CollectActivity.class, ChongzhiActivity.class,
                SafeSettingActivity.class, FanKuiActivity.class, BangzhuActivity.class, AboutUsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(card.findViewById(entries[i]));
            started((Class<? extends Activity>) screens[i]);
        }

        // Withdrawing needs the ID card number of the personal data first.
        click(card.findViewById(R.id.tixian_relative));
        waitFor("the withdraw check", () -> withText(ShadowDialog.getLatestDialog(), "完善个人资料才能提现哦"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.order_Delete));
        started(PersonDataActivity.class);
        backend.table("users").get(0).getAsJsonObject().addProperty("identity_zhen", "520102199001011234");
        click(card.findViewById(R.id.tixian_relative));
        waitForScreen();
        started(WithDrawalActivity.class);

        // A plain member (no partner level) is offered the partner centre instead.
        click(MeTab.open(logIn("13800000002", "secret2")).getView().findViewById(R.id.relative_huoban));
        started(HuoBanActivity.class);
    }

    private static boolean withText(Dialog dialog, String text) {
        return dialog != null && dialog.findViewById(R.id.toast_tv) != null
                && text.equals(((TextView) dialog.findViewById(R.id.toast_tv)).getText().toString());
    }

    @Test
    public void aTouristSeesNoProfileAndLoginOnlyEntriesAskToLogIn() {
        click(launch(LoginActivity.class), R.id.tv_tourist);
        View card = MeTab.open(launch(started(MainActivity.class))).getView();
        assertEquals("游客", text(card, R.id.myname_tv));
        assertEquals("", text(card, R.id.order_allcount_tv));
        assertEquals(View.GONE, card.findViewById(R.id.relative_huoban).getVisibility());

        int[] loginOnly = {R.id.erweima, R.id.imageView_head, R.id.my_order, R.id.relative_personInfo, R.id.relative_zhanghuInfo,
                R.id.relative_collect, R.id.tixian_relative, R.id.chongzhi_relative, R.id.relative_fankui};
        for (int entry : loginOnly) {
            click(card.findViewById(entry));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof TouristDialog && dialog.isShowing());
            assertNothingStarted();
            click(dialog.findViewById(R.id.tourist_cancel));
        }
        click(card.findViewById(R.id.relative_aboutus));
        started(AboutUsActivity.class);
        click(card.findViewById(R.id.relative_safesetting));
        started(SafeSettingActivity.class);
        click(card.findViewById(R.id.my_order));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tourist_login));
        started(LoginActivity.class);
    }

    private static File picture(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void aNewAvatarIsPickedCroppedUploadedAndShown() throws Exception {
        MainActivity main = logIn("13800000001", "secret1");
        click(MeTab.open(main).getView().findViewById(R.id.imageView_head));
        Intent picker = started(BoxingActivity.class);
        BoxingActivity boxing = launch(picker);
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = picture("photo.png", 300, 200);
        shadowOf(boxing).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The app's cropper (UCropProvider) opens uCrop's screen on the picked photo. Its cropper
        // cannot run on Robolectric's graphics, so the test writes the square crop and answers.
        Intent cropping = started(UCropActivity.class);
        assertEquals(photo, new File(((Uri) cropping.getParcelableExtra(UCrop.EXTRA_INPUT_URI)).getPath()));
        Uri output = cropping.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        File crop = picture("square.png", 200, 200);
        assertTrue(crop.renameTo(new File(output.getPath())));
        shadowOf(boxing).receiveResult(cropping, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        assertTrue(boxing.isFinishing());
        shadowOf(main).receiveResult(picker, shadowOf(boxing).getResultCode(), shadowOf(boxing).getResultIntent());

        waitForToast("更换成功!");
        String path = backend.table("users").get(0).getAsJsonObject().get("lx_picture").getAsString();
        assertArrayEquals(Files.readAllBytes(new File(output.getPath()).toPath()), backend.file(path));
        assertEquals(ApiUrls.ipHost + path, RongUserInfoManager.getInstance().getUserInfo("13800000001").getPortraitUri().toString());
        waitFor("the card reloaded", () -> pref("picture").equals(path));
    }

    @Test
    public void withoutStorageForTheCropThePickerStaysClosed() throws Exception {
        View card = MeTab.open(logIn("13800000001", "secret1")).getView();
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "boxing");
        assertTrue(folder.isFile() || folder.createNewFile());
        click(card.findViewById(R.id.imageView_head));
        waitForToast("设备存储读取出错或暂不可用，请稍候重试");
        assertNothingStarted();
    }
}
