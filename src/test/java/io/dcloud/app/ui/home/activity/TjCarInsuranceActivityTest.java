package io.dcloud.app.ui.home.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import backend.BackendServer;
import com.alipay.sdk.app.PayTask;
import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.LoginActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TjCarInsuranceActivityTest {

    @Test
    public void thePartnersOfferOpensWithTheUsersPageAndTheServersAddresses() throws Exception {
        BackendServer backend = backend(USERS);
        logIn("13800000001", "secret1");
        TjCarInsuranceActivity offer = launch(TjCarInsuranceActivity.class);
        assertEquals("file:///android_asset/apps/HTML5/www/chexiantjad.html?user_id=7&apiServer=" + backend.url() + "/&imgURL="
                + backend.url() + "/", address(offer));
        loaded(offer);
        assertEquals("javascript:huichuan('sasdas')", address(offer));
    }
}
