package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * One convenience listing from newsGetUrl, read from a JSON array. pics is a comma-separated list
 * of picture paths relative to ipHost.
 */
public class ConienceInfoModel {

    private String title;
    private String sub_title;
    private String pics;
    private String tel;
    private String addr;

    public static List<ConienceInfoModel> arrayExperienceInfoModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<ConienceInfoModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getPics() {
        return pics;
    }

    public String getTel() {
        return tel;
    }

    public String getAddr() {
        return addr;
    }
}
