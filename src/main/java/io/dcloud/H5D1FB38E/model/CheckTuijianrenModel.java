/*
 * Holds two text values parsed from JSON by Gson, as one object or as a top-level array through a
 * TypeToken. Each factory builds a new Gson, returns null for null or empty input and throws
 * JsonSyntaxException on malformed text; a numeric user_id such as 42 is kept as the text "42".
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CheckTuijianrenModel {

    private String user_id;
    private String first_Invitation_code;

    public static CheckTuijianrenModel objectFromData(String str) {

        return new Gson().fromJson(str, CheckTuijianrenModel.class);
    }

    public static List<CheckTuijianrenModel> arrayCheckTuijianrenModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<CheckTuijianrenModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFirst_Invitation_code() {
        return first_Invitation_code;
    }

    public void setFirst_Invitation_code(String first_Invitation_code) {
        this.first_Invitation_code = first_Invitation_code;
    }
}
