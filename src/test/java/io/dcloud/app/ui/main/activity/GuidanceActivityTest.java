package io.dcloud.app.ui.main.activity;

import android.support.v4.view.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.dcloud.app.AppDataCache;
import io.dcloud.app.R;
import io.dcloud.app.utils.PreferenceStore;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GuidanceActivityTest {

    @Before
    public void setUp() throws Exception {
        backend(LoginActivityTest.USERS);
    }

    @Test
    public void theIntroPagesLeadToTheChoiceOfLoginRegisterOrTourist() {
        launch(SplashActivity.class);
        GuidanceActivity guidance = launch(started(GuidanceActivity.class));
        assertTrue(PreferenceStore.getInstance().getBoolean("guidance_flag", false));
        ViewPager pages = guidance.findViewById(R.id.viewPager);
        assertEquals(3, pages.getAdapter().getCount());

        pages.setCurrentItem(2);
        idle();
        click(guidance, R.id.btn_start);
        assertTrue(guidance.isFinishing());
        LoginAndRegisterActivity choice = launch(started(LoginAndRegisterActivity.class));

        click(choice, R.id.tv_login);
        started(LoginActivity.class);
        click(choice, R.id.tv_register);
        started(RegisterActivity7.class);
        assertEquals("register", AppDataCache.getInstance().getEntryType());
        click(choice, R.id.tv_tourist);
        started(MainActivity.class);
        assertTrue(choice.isFinishing());
    }

    @Test
    public void theOldGuidePageLeadsToLogin() {
        click(launch(GuideActivity.class), R.id.btn_next);
        started(LoginActivity.class);
    }
}
