/*
 * Holds one row of a listing with a user name, an ld id and time, a Second_invitation_money amount
 * and a user id, parsed from JSON by Gson. Every value, the amount included, is a String. A JSON
 * number such as 12.50 therefore arrives as the text "12.50" and must be parsed by the caller
 * before any arithmetic.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GuwenshouyiModel {

    private String RowNum;
    private String user_full_name;
    private String ld_id;
    private String ld_time;
    /**
     * The capital S is part of the JSON key Gson matches, so renaming the field to a different
     * case breaks the mapping.
     */
    private String Second_invitation_money;
    private String user_id;

    public static GuwenshouyiModel objectFromData(String str) {

        return new Gson().fromJson(str, GuwenshouyiModel.class);
    }

    public static List<GuwenshouyiModel> arrayGuwenshouyiModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<GuwenshouyiModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getRowNum() {
        return RowNum;
    }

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

    public String getSecond_invitation_money() {
        return Second_invitation_money;
    }

    public void setSecond_invitation_money(String Second_invitation_money) {
        this.Second_invitation_money = Second_invitation_money;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
