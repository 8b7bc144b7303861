/*
 * Carries one row of a detail listing, six text values, parsed from JSON by Gson either as a
 * single object or as a top-level array. Both factories create a new Gson per call and return null
 * for null or empty input. Every field is a String, so a JSON number such as 12.5 for p_money
 * becomes "12.5", and callers must parse amounts and counts themselves.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AutomobileDetailedBean {

    private String RowNum;
    private String p_money;
    private String p_time;
    private String user_id;
    private String bh_source_stats;
    /**
     * Sits on every row rather than on a wrapper, so a reply with an empty array carries no value
     * for it.
     */
    private String totalCount;

    public static AutomobileDetailedBean objectFromData(String str) {

        return new Gson().fromJson(str, AutomobileDetailedBean.class);
    }

    public static List<AutomobileDetailedBean> arrayAutomobileDetailedBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<AutomobileDetailedBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getRowNum() {
        return RowNum;
    }

    public void setRowNum(String RowNum) {
        this.RowNum = RowNum;
    }

    public String getP_money() {
        return p_money;
    }

    public void setP_money(String p_money) {
        this.p_money = p_money;
    }

    public String getP_time() {
        return p_time;
    }

    public void setP_time(String p_time) {
        this.p_time = p_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getBh_source_stats() {
        return bh_source_stats;
    }

    public void setBh_source_stats(String bh_source_stats) {
        this.bh_source_stats = bh_source_stats;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
