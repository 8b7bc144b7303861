package io.dcloud.app.ui.message.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;

/** The older twin of the mute list (nothing opens it, it has no list yet): it starts with its title. */
@RunWith(RobolectricTestRunner.class)
public class ShutUpListActivityTest {

    @Test
    public void itStartsWithItsTitle() {
        assertEquals("群内禁言管理", launch(ShutUpListActivity.class).getmCustomTitleTextView().getText().toString());
    }
}
