/*
 * Extends BaseModel with six String fields, read from JSON through Gson either as one object or as
 * an array of objects. Gson walks the class hierarchy, so any non-static, non-transient fields
 * BaseModel declares are filled by the same name matching. Keys are case-sensitive, and missing
 * ones leave fields null.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TiXianModel extends BaseModel {
    private String uw_id;
    private String user_money;
    private String user_stats;
    private String user_bank;
    private String user_bank_type;
    /**
     * Starts with a capital N, so the JSON key must be "Numbers"; a key "numbers" would leave the
     * field null.
     */
    private String Numbers;

    public static TiXianModel objectFromData(String str) {

        return new Gson().fromJson(str, TiXianModel.class);
    }

    /**
     * Each list element is built as a TiXianModel, BaseModel part included. Null or empty input
     * returns null.
     */
    public static List<TiXianModel> arrayTiXianModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<TiXianModel>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getUw_id() {
        return uw_id;
    }

    public void setUw_id(String uw_id) {
        this.uw_id = uw_id;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getUser_stats() {
        return user_stats;
    }

    public void setUser_stats(String user_stats) {
        this.user_stats = user_stats;
    }

    public String getUser_bank() {
        return user_bank;
    }

    public void setUser_bank(String user_bank) {
        this.user_bank = user_bank;
    }

    public String getUser_bank_type() {
        return user_bank_type;
    }

    public void setUser_bank_type(String user_bank_type) {
        this.user_bank_type = user_bank_type;
    }

    public String getNumbers() {
        return Numbers;
    }

    public void setNumbers(String Numbers) {
        this.Numbers = Numbers;
    }
}
