package io.dcloud.app.ui.message.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.dcloud.H5D1FB38E.model.SearchFriendModel;
import io.dcloud.app.R;
import io.dcloud.app.ui.main.activity.MainActivity;
import io.dcloud.app.ui.me.activity.MyErWeiMaActivity;

import static io.dcloud.app.AppDriver.*;
import static io.dcloud.app.ui.message.activity.GroupScreens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Finding a user by phone: typed, taken from the phone's contacts, or scanned from their card. */
@RunWith(RobolectricTestRunner.class)
public class SearchFriendActivityTest {

    private static String searched(SearchFriendActivity search) {
        waitForScreen();
        return ((SearchFriendModel) started(UserDetailActivity.class).getSerializableExtra("data")).getPhone();
    }

    @Test
    public void aUserIsFoundByAnElevenDigitPhoneNumber() throws Exception {
        backend(SEED);
        MainActivity main = logIn("13800000001", "secret1");
        click(((ViewGroup) main.findViewById(R.id.bottom_nav)).getChildAt(1));
        click(main, R.id.iv_add);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.re_scanner));
        SearchFriendActivity search = launch(started(SearchFriendActivity.class));
        type(search, R.id.search_edit, " 13800000003 ");
        click(search, R.id.tv_search);
        assertEquals(WANG, searched(search));

        type(search, R.id.search_edit, "1380000000");
        click(search, R.id.tv_search);
        type(search, R.id.search_edit, "12800000003");
        click(search, R.id.tv_search);
        waitForToast("非法手机号");
        type(search, R.id.search_edit, "13900000009");
        click(search, R.id.tv_search);
        waitForToast("该用户尚未注册");
        assertNothingStarted();
    }

    /** The phone's contacts: one contact (42) with two numbers. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            if (uri.getPath().startsWith("/contacts")) {
                MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID});
                contact.addRow(new Object[]{"42"});
                return contact;
            }
            MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            if ("42".equals(args[0])) {
                phones.addRow(new Object[]{"0851 1234567"});
                phones.addRow(new Object[]{"138 0000 0003"});
            }
            return phones;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPickedContactsLastNumberIsTakenAndSearched() throws Exception {
        backend(SEED);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        logIn("13800000001", "secret1");
        SearchFriendActivity search = launch(SearchFriendActivity.class);
        click(search, R.id.tv_search_contact);
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(search).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "42")));
        assertEquals("13800000003", ((TextView) search.findViewById(R.id.search_edit)).getText().toString());
        click(search, R.id.tv_search);
        assertEquals(WANG, searched(search));
    }

    @Test
    public void aScannedPersonalCardIsSearchedAndAGroupCardRefused() throws Exception {
        backend(SEED);
        logIn("13800000001", "secret1");
        SearchFriendActivity search = launch(SearchFriendActivity.class);
        scan(search, search.findViewById(R.id.iv_scan), card(new Intent(RuntimeEnvironment.getApplication(), MyErWeiMaActivity.class).putExtra("phone", WANG)));
        assertEquals(WANG, searched(search));

        scan(search, search.findViewById(R.id.iv_scan), card(new Intent(RuntimeEnvironment.getApplication(), GroupErweimaActivity.class)
                .putExtra("GroupName", "Book club").putExtra("GroupId", "1005").putExtra("phone", "13800000001")));
        waitForToast("您扫的不是个人名片");
        assertNothingStarted();
    }
}
