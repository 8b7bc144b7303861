package io.dcloud.app.ui.me.activity;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void aboutUsShowsTheAppsVersion() throws Exception {
        backend(MeTab.USERS);
        AboutUsActivity about = MeTab.reach("13800000001", "secret1", R.id.relative_aboutus, AboutUsActivity.class);
        assertEquals("关于我们", about.getmCustomTitleTextView().getText().toString());
        assertEquals("版本 2.6.3", ((TextView) about.findViewById(R.id.aboutus_version_tv)).getText().toString());
    }
}
