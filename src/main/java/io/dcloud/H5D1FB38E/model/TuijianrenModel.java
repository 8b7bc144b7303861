/*
 * Holds one record of six string fields, which Gson parses from a single JSON object or a JSON
 * array, filling each field from the key with identical spelling and case.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TuijianrenModel {

    private String RowNum;
    private String user_id;
    private String user_full_name;
    private String lx_picture;
    /**
     * A JSON number for symoney is kept as its literal text, e.g. 3.5 as "3.5", so callers must
     * parse it before any arithmetic.
     */
    private String symoney;
    private String phone;
    /**
     * Builds a new Gson per call; malformed JSON throws JsonSyntaxException and null or empty
     * input returns null.
     */
    public static TuijianrenModel objectFromData(String str) {
        return new Gson().fromJson(str, TuijianrenModel.class);
    }
    public static List<TuijianrenModel> arrayTuijianrenModelFromData(String str) {

        // The anonymous TypeToken keeps the element type at runtime, so elements are built as
        // models and not as maps.
        Type listType = new TypeToken<ArrayList<TuijianrenModel>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }
    public String getRowNum() {
        return RowNum;
    }

    public void setRowNum(String RowNum) {
        this.RowNum = RowNum;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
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

    public String getSymoney() {
        return symoney;
    }

    public void setSymoney(String symoney) {
        this.symoney = symoney;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
