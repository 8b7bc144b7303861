/*
 * Holds one record of seven string fields and offers two Gson entry points: objectFromData for one
 * JSON object and arrayTiXianSuccessModelFromData for a JSON array. Gson fills the private fields
 * by reflection and matches JSON keys to field names exactly, so the key must be Numbers with a
 * capital N.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TiXianSuccessModel {

    private String uw_id;
    private String user_money;
    private String user_stats;
    private String user_bank;
    private String user_bank_type;
    private String Numbers;
    private String deduction;

    /**
     * Builds a new Gson on each call; malformed JSON throws JsonSyntaxException and a null or
     * empty string returns null.
     */
    public static TiXianSuccessModel objectFromData(String str) {
        return new Gson().fromJson(str, TiXianSuccessModel.class);
    }
    public static List<TiXianSuccessModel> arrayTiXianSuccessModelFromData(String str) {

        // The anonymous TypeToken keeps ArrayList<TiXianSuccessModel> at runtime, so the elements
        // are built as models and not as generic maps.
        Type listType = new TypeToken<ArrayList<TiXianSuccessModel>>(){}.getType();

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

    /**
     * No this is needed, because the parameter numbers differs from the field Numbers in case.
     */
    public void setNumbers(String numbers) {
        Numbers = numbers;
    }

    public String getDeduction() {
        return deduction;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }
}
