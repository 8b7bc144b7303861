/*
 * Gson-mapped record of nine text fields, parsed from one JSON object or from a JSON array through
 * the static factories. It also implements Serializable, so a whole instance can pass through Java
 * serialization. Every field is a String, which is itself serializable.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's structure. Adding,
 * removing or retyping a field changes that value, and bytes written under the earlier shape then
 * fail to deserialize with InvalidClassException.
 */
public class SearchFriendModel implements Serializable {

    /**
     * Field names double as JSON keys and are case-sensitive. user_Age and Occupation_Range must
     * match the incoming keys letter for letter, or those fields stay null.
     */
    private String user_id;
    private String phone;
    private String user_full_name;
    private String lx_picture;
    private String Advertising_interest;
    private String lx_region;
    private String Occupation_Range;
    private String user_Age;
    private String user_sex;

    public static SearchFriendModel objectFromData(String str) {

        return new Gson().fromJson(str, SearchFriendModel.class);
    }

    public static List<SearchFriendModel> arraySearchFriendModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<SearchFriendModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getAdvertising_interest() {
        return Advertising_interest;
    }

    public void setAdvertising_interest(String Advertising_interest) {
        this.Advertising_interest = Advertising_interest;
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

    public void setOccupation_Range(String Occupation_Range) {
        this.Occupation_Range = Occupation_Range;
    }

    public String getUser_Age() {
        return user_Age;
    }

    public void setUser_Age(String user_Age) {
        this.user_Age = user_Age;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

}
