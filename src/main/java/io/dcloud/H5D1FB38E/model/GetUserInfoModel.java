/*
 * Reads one flat JSON object of eight String fields through Gson, with user_Age kept as text
 * rather than a number. Field names double as JSON keys, so Advertising_interest and
 * Occupation_Range must arrive with those exact capitals. Parsing writes the fields directly; the
 * setters only serve code that builds or edits an instance afterwards.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetUserInfoModel {

    /**
     * Age is text: Gson stores a JSON number 30 as "30", so callers parse it before comparing
     * ages.
     */
    private String user_Age;
    private String phone;
    private String user_full_name;
    private String lx_picture;

    private String user_sex;
    private String Advertising_interest;
    private String lx_region;
    private String Occupation_Range;

    /**
     * Returns null for null input; keys absent from the JSON leave their fields null.
     */
    public static GetUserInfoModel objectFromData(String str) {

        return new Gson().fromJson(str, GetUserInfoModel.class);
    }

    public static List<GetUserInfoModel> arrayGetUserInfoModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<GetUserInfoModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getUser_Age() {
        return user_Age;
    }

    public void setUser_Age(String user_Age) {
        this.user_Age = user_Age;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUser_full_name() {
        return user_full_name;
    }

    public void setUser_full_name(String user_full_name) {
        this.user_full_name = user_full_name;
    }

    public String getLx_picture() {
        return lx_picture;
    }

    public void setLx_picture(String lx_picture) {
        this.lx_picture = lx_picture;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getAdvertising_interest() {
        return Advertising_interest;
    }

    /**
     * The parameter differs from the field only in its first letter's case, so this bare
     * assignment reaches the field. Renaming the parameter to match exactly would turn it into a
     * self-assignment that leaves the field unchanged.
     */
    public void setAdvertising_interest(String advertising_interest) {
        Advertising_interest = advertising_interest;
    }

    public String getLx_region() {
        return lx_region;
    }

    public void setLx_region(String lx_region) {
        this.lx_region = lx_region;
    }

    public String getOccupation_Range() {
        return Occupation_Range;
    }

    /**
     * Same pattern as setAdvertising_interest: the lower-case parameter keeps the unqualified
     * assignment pointed at the field.
     */
    public void setOccupation_Range(String occupation_Range) {
        Occupation_Range = occupation_Range;
    }

}
