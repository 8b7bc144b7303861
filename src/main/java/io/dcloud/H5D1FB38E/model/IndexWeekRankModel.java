/*
 * Parses one JSON object or a JSON array of them with Gson into instances whose string fields take
 * their values from same-named keys; the accessors only read and write those fields.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class IndexWeekRankModel {

    /**
     * All fields are strings, so balance and jine keep numeric values as the JSON text (120.5
     * becomes "120.5"), and a missing key leaves null.
     */
    private String RowNum;
    private String balance;
    private String user_id;
    private String lx_id;
    private String gg_name;
    private String jine;
    private String phone;
    private String lx_picture;
    private String user_full_name;

    /**
     * Throws JsonSyntaxException for malformed JSON; unknown keys are skipped.
     */
    public static IndexWeekRankModel objectFromData(String str) {

        return new Gson().fromJson(str, IndexWeekRankModel.class);
    }

    /**
     * The TypeToken subclass carries ArrayList<IndexWeekRankModel> past erasure; the list keeps
     * the order of the JSON array, and null or empty input returns null instead of a list.
     */
    public static List<IndexWeekRankModel> arrayIndexWeekRankModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<IndexWeekRankModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getRowNum() {
        return RowNum;
    }

    public void setRowNum(String RowNum) {
        this.RowNum = RowNum;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getLx_id() {
        return lx_id;
    }

    public void setLx_id(String lx_id) {
        this.lx_id = lx_id;
    }

    public String getGg_name() {
        return gg_name;
    }

    public void setGg_name(String gg_name) {
        this.gg_name = gg_name;
    }

    public String getJine() {
        return jine;
    }

    public void setJine(String jine) {
        this.jine = jine;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLx_picture() {
        return lx_picture;
    }

    public void setLx_picture(String lx_picture) {
        this.lx_picture = lx_picture;
    }

    public String getUser_full_name() {
        return user_full_name;
    }

    public void setUser_full_name(String user_full_name) {
        this.user_full_name = user_full_name;
    }
}
