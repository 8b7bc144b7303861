package io.dcloud.app.ui.me.activity;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import io.dcloud.app.R;

import static io.dcloud.app.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PersonDataActivityTest {

    private BackendServer backend;
    private PersonDataActivity data;

    @Before
    public void setUp() throws Exception {
        backend = backend(MeTab.USERS);
        data = MeTab.reach("13800000001", "secret1", R.id.relative_personInfo, PersonDataActivity.class);
        waitFor("the personal data", () -> text(R.id.personData_name).equals("Li Lei"));
    }

    private String text(int id) {
        return ((TextView) data.findViewById(id)).getText().toString();
    }

    /** Opens the row's list and picks the item at the position. */
    private void pick(int row, int position) {
        click(data, row);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        list.performItemClick(null, position, position);
        idle();
    }

    private JsonObject user() {
        return backend.table("users").get(0).getAsJsonObject();
    }

    @Test
    public void theLoadedDataIsEditedAndSaved() {
        assertEquals("男", text(R.id.personData_sex));
        assertEquals("19-28岁", text(R.id.personData_old));
        assertEquals("企业职员", text(R.id.personData_work));
        assertEquals("4001-6000元", text(R.id.personData_income));

        pick(R.id.personData_Rea_sex, 1);
        pick(R.id.personData_Rea_old, 3);
        assertEquals("39-48岁", text(R.id.personData_old));
        type(data, R.id.personData_name, "Li Lei Jr");
        type(data, R.id.personData_IdCard, "520102199001011234");
        click(data, R.id.tv_right);
        waitForToast("保存成功");
        assertTrue(data.isFinishing());
        assertEquals("女", user().get("user_sex").getAsString());
        assertEquals("18", user().get("user_Age").getAsString());
        assertEquals("Li Lei Jr", user().get("user_full_name").getAsString());
        assertEquals("520102199001011234", user().get("identity_zhen").getAsString());
        assertEquals("26", user().get("Occupation_Range").getAsString());
    }

    @Test
    public void leavingAsksWhetherToSave() {
        type(data, R.id.personData_name, "Li Lei Jr");
        click(data, R.id.iv_back);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否保存？", ((TextView) ask.findViewById(R.id.toast_tv)).getText().toString());
        click(ask.findViewById(R.id.order_Cancle));
        assertFalse(ask.isShowing() || data.isFinishing());

        click(data, R.id.iv_back);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.order_Delete));
        assertTrue(data.isFinishing());
        waitFor("the save", () -> user().get("user_full_name").getAsString().equals("Li Lei Jr"));
    }
}
