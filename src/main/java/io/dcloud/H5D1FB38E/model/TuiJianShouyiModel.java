/*
 * Holds one record of six string fields, which Gson parses either from a single JSON object or
 * from a JSON array. Keys must match field names exactly, including the mixed case of
 * first_Invitation_money and RowNum.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TuiJianShouyiModel {

    private String RowNum;
    private String user_full_name;
    private String ld_id;
    private String ld_time;
    private String first_Invitation_money;
    private String user_id;

    /**
     * Builds a new Gson per call; malformed JSON throws JsonSyntaxException and null or empty
     * input returns null.
     */
    public static TuiJianShouyiModel objectFromData(String str) {
        return new Gson().fromJson(str, TuiJianShouyiModel.class);
    }
    public static List<TuiJianShouyiModel> arrayTuiJianShouyiModelFromData(String str) {

        // The anonymous TypeToken subclass keeps the element type at runtime, so elements are
        // built as models instead of maps.
        Type listType = new TypeToken<ArrayList<TuiJianShouyiModel>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }
    public String getRowNum() {
        return RowNum;
    }

    /**
     * this. is required because the parameter shadows the field.
     */
    public void setRowNum(String RowNum) {
        this.RowNum = RowNum;
    }

    public String getUser_full_name() {
        return user_full_name;
    }

    public void setUser_full_name(String user_full_name) {
        this.user_full_name = user_full_name;
    }

    public String getLd_id() {
        return ld_id;
    }

    public void setLd_id(String ld_id) {
        this.ld_id = ld_id;
    }

    public String getLd_time() {
        return ld_time;
    }

    public void setLd_time(String ld_time) {
        this.ld_time = ld_time;
    }

    public String getFirst_Invitation_money() {
        return first_Invitation_money;
    }

    public void setFirst_Invitation_money(String first_Invitation_money) {
        this.first_Invitation_money = first_Invitation_money;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
