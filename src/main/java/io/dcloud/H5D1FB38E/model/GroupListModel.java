/*
 * Maps one JSON record of a group listing onto string fields, with Gson factories for a single
 * object or a JSON array of them. Every field is a String, so Gson accepts either quoted text or
 * bare numbers: a RowNum of 3 in the JSON arrives as "3", and callers must parse numeric values
 * themselves.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GroupListModel {

    /**
     * These names, including the capitalised RowNum, are the JSON keys Gson matches exactly.
     * Splitting the declarations around the accessor pair below has no effect on parsing.
     */
    private String RowNum;
    private String id;
    private String lx_time;
    private String group_name;
    private String group_Administration;

    public String getGroup_Administration() {
        return group_Administration;
    }

    public void setGroup_Administration(String group_Administration) {
        this.group_Administration = group_Administration;
    }

    private String group_picture;
    private String totalCount;

    public static GroupListModel objectFromData(String str) {

        return new Gson().fromJson(str, GroupListModel.class);
    }

    public static List<GroupListModel> arrayGroupListModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<GroupListModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getRowNum() {
        return RowNum;
    }

    public void setRowNum(String RowNum) {
        this.RowNum = RowNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLx_time() {
        return lx_time;
    }

    public void setLx_time(String lx_time) {
        this.lx_time = lx_time;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getGroup_picture() {
        return group_picture;
    }

    public void setGroup_picture(String group_picture) {
        this.group_picture = group_picture;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
