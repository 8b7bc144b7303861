/*
 * Parses a JSON array into a list of flat records, each holding nine text fields, and exposes the
 * fields through getters and setters. Gson fills each field from the JSON key spelled exactly the
 * same, case included, so a key "UB_ID" would leave ub_id null. Keys with no matching field are
 * ignored.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * All fields are Strings, so an instance can go through Java object serialization as it stands.
 */
public class SelectBangdingBankModel implements Serializable{

    private String ub_id;
    private String user_id;
    private String ub_name;
    private String user_identity;
    private String ub_card;
    private String user_name;
    private String ub_stats;
    private String tupian;
    private String bank_url;

    public static List<SelectBangdingBankModel> arraySelectBangdingBankModelFromData(String str) {

        // The anonymous TypeToken subclass keeps the element type
        // ArrayList<SelectBangdingBankModel> at run time. With a plain ArrayList.class, Gson would
        // fill the list with maps instead of these beans.
        Type listType = new TypeToken<ArrayList<SelectBangdingBankModel>>(){}.getType();

        // Returns null for null or empty input. It throws JsonSyntaxException when the text is not
        // a JSON array, for example when the root is an object.
        return new Gson().fromJson(str, listType);
    }

    public String getUb_id() {
        return ub_id;
    }

    public void setUb_id(String ub_id) {
        this.ub_id = ub_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUb_name() {
        return ub_name;
    }

    public void setUb_name(String ub_name) {
        this.ub_name = ub_name;
    }

    public String getUser_identity() {
        return user_identity;
    }

    public void setUser_identity(String user_identity) {
        this.user_identity = user_identity;
    }

    public String getUb_card() {
        return ub_card;
    }

    public void setUb_card(String ub_card) {
        this.ub_card = ub_card;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUb_stats() {
        return ub_stats;
    }

    public void setUb_stats(String ub_stats) {
        this.ub_stats = ub_stats;
    }

    public String getTupian() {
        return tupian;
    }

    public void setTupian(String tupian) {
        this.tupian = tupian;
    }

    public String getBank_url() {
        return bank_url;
    }

    public void setBank_url(String bank_url) {
        this.bank_url = bank_url;
    }
}
