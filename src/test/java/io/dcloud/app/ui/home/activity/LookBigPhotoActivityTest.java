package io.dcloud.app.ui.home.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.BackendServer;
import io.dcloud.app.R;
import io.dcloud.app.ui.home.activity.convenience.Convenience_activity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.PageDriver.USERS;
import static io.dcloud.app.ui.home.activity.Lists.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LookBigPhotoActivityTest {

    /** Drags the screen's pictures down by dy, as a finger does, and lets go. */
    private static void pull(LookBigPhotoActivity photos, int dy) {
        View pullBack = photos.findViewById(R.id.pullback_look);
        long start = SystemClock.uptimeMillis();
        pullBack.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int step = 1; step <= 10; step++) {
            pullBack.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 100, MotionEvent.ACTION_MOVE, 100, 100 + dy * step / 10, 0));
        }
        pullBack.dispatchTouchEvent(MotionEvent.obtain(start, start + 1100, MotionEvent.ACTION_UP, 100, 100 + dy, 0));
        idle();
    }

    @Test
    public void aListingsPhotosPageFullScreenAndItsPhoneIsCalledAndAPullClosesThem() throws Exception {
        BackendServer backend = backend(withHomeFeed(USERS).replace("]}", "], \"news\": [{\"id\": \"1\", \"catgid\": \"3\", \"title\": \"Bike\","
                + " \"sub_title\": \"red\", \"pics\": \"img/b1.png,img/b2.png,img/b3.png\", \"tel\": \"13900000003\", \"addr\": \"Road 3\"}]}"));
        Convenience_activity convenience = fromHomeMenu(logIn("13800000001", "secret1"), "便民", Convenience_activity.class);
        RecyclerView list = convenience.findViewById(R.id.convenience_recycleview);
        waitFor("the listing", () -> list.getAdapter().getItemCount() > 1);
        click(row(list, 1).findViewById(R.id.wanttopoint));
        Intent shown = started(LookBigPhotoActivity.class);
        assertEquals(Arrays.asList(backend.url() + "/img/b1.png", backend.url() + "/img/b2.png", backend.url() + "/img/b3.png"),
                shown.getStringArrayListExtra("imgurls"));
        LookBigPhotoActivity photos = launch(shown);

        // Three pages with a dot each; the dot of the shown page is marked.
        ViewPager pager = photos.findViewById(R.id.viewPager_look);
        ViewGroup dots = photos.findViewById(R.id.guideGroup_look);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isSelected());
        pager.setCurrentItem(2);
        idle();
        assertFalse(dots.getChildAt(0).isSelected());
        assertTrue(dots.getChildAt(2).isSelected());

        click(photos, R.id.callphone_look);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认拨打13900000003这个号码吗?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000003", call.getDataString());
        // Without the call permission the dialer opens with the number.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        click(photos, R.id.callphone_look);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        // A short pull springs back; a long one closes the pictures.
        pull(photos, 40);
        assertFalse(photos.isFinishing());
        pull(photos, 400);
        assertTrue(photos.isFinishing());
    }
}
