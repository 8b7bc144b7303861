/*
 * Holds a flat record of five String fields parsed from JSON by Gson. Factories read either one
 * object or an array of them. Missing keys leave fields null, so any getter can return null.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TiXianDetailModel {

    private String RowNum;
    private String lx_id;
    /**
     * Kept as text, so a JSON 10.50 is stored as "10.50" with its trailing zero intact. Arithmetic
     * needs the text parsed first.
     */
    private String p_money;
    private String p_time;
    private String lx_stats;

    public static TiXianDetailModel objectFromData(String str) {

        return new Gson().fromJson(str, TiXianDetailModel.class);
    }

    public static List<TiXianDetailModel> arrayTiXianDetailModelFromData(String str) {

        // The root must be a JSON array; the TypeToken keeps the element type so each entry is
        // built as this class.
        Type listType = new TypeToken<ArrayList<TiXianDetailModel>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getRowNum() {
        return RowNum;
    }

    public void setRowNum(String RowNum) {
        this.RowNum = RowNum;
    }

    public String getLx_id() {
        return lx_id;
    }

    public void setLx_id(String lx_id) {
        this.lx_id = lx_id;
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

    public String getLx_stats() {
        return lx_stats;
    }

    public void setLx_stats(String lx_stats) {
        this.lx_stats = lx_stats;
    }
}
