package io.dcloud.app.ui.message.activity;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import cn.bingoogolapple.bgabanner.BGABanner;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.Chats.*;
import static io.dcloud.app.ui.message.activity.GroupScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The photos of a group's page, added by its owner. */
@RunWith(RobolectricTestRunner.class)
public class AddPhotoActivityTest {

    @Test
    public void theOwnerAddsTwoPhotosAndThePageShowsThem() throws Exception {
        BackendServer backend = backend(SEED);
        GroupDetailActivity detail = detail(logInToChat(LI, "secret1"), "Book club");
        waitFor("the owner's view", () -> detail.findViewById(R.id.img_edit).isShown());
        click(detail, R.id.img_edit);
        Intent add = started(AddPhotoActivity.class);
        AddPhotoActivity photos = launch(add);
        click(photos, R.id.tv_save);
        assertNothingStarted();
        click(photos, R.id.iv_add);
        pickPicture(photos);
        // The grid's add cell, after the picked photo.
        idle();
        click(photos.mRvImgList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.addpic));
        pickPicture(photos);
        click(photos, R.id.tv_save);
        waitFor("the photos saved", () -> photos.isFinishing());

        String saved = backend.table("group_pictures").get(0).getAsJsonObject().get("lx_picture").getAsString();
        assertEquals(2, saved.split(",").length);
        assertNotNull(backend.file(saved.split(",")[1]));
        shadowOf(detail).receiveResult(add, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        BGABanner banner = detail.findViewById(R.id.banner);
        waitFor("the banner", () -> banner.getItemCount() == 2);
    }
}
