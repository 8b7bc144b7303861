package io.dcloud.app.ui.home.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CarInsuranceActivityTest {

    @Test
    public void theOfferOpensWithTheUsersPageAndTheServersAddresses() throws Exception {
        BackendServer backend = backend(USERS);
        logIn("13800000001", "secret1");
        CarInsuranceActivity offer = launch(CarInsuranceActivity.class);
        assertEquals("file:///android_asset/apps/HTML5/www/chexianad.html?user_id=7&apiServer=" + backend.url() + "/&imgURL="
                + backend.url() + "/", address(offer));
        loaded(offer);
        assertEquals("javascript:huichuan('sasdas')", address(offer));
    }
}
