/*
 * Wraps the single value ls_identify, read from JSON. Its static parser turns a JSON array of
 * objects into a list and leaves ls_identify null wherever that key is absent.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VerCodeModel {
    private String ls_identify;

    public static List<VerCodeModel> arrayUserInfoModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<VerCodeModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getLs_identify() {
        return ls_identify;
    }

    public void setLs_identify(String ls_identify) {
        this.ls_identify = ls_identify;
    }
}
