/*
 * Parses one JSON object, or an array of them, through Gson into a four-field record whose keys
 * must equal the field names; the accessors just read and write them.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LeBaoShouyiModel {

    private String RowNum;
    private String lx_id;
    /**
     * p_money and p_time are kept as raw strings, so a JSON number 8.5 is stored as "8.5" and no
     * date parsing happens here.
     */
    private String p_money;
    private String p_time;

    public static LeBaoShouyiModel objectFromData(String str) {

        return new Gson().fromJson(str, LeBaoShouyiModel.class);
    }

    public static List<LeBaoShouyiModel> arrayLeBaoShouyiModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<LeBaoShouyiModel>>() {
        }.getType();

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
}
