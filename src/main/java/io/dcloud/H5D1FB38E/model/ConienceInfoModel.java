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

    public static ConienceInfoModel objectFromData(String str) {

        return new Gson().fromJson(str, ConienceInfoModel.class);
    }

    public static List<ConienceInfoModel> arrayExperienceInfoModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<ConienceInfoModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
