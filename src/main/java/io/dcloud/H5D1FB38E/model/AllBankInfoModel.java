/*
 * Receives a bare JSON array of records with four text fields and turns it into a list through the
 * single static factory, which uses a TypeToken so Gson knows the element type. Every field is a
 * String, so a numeric JSON value such as an id of 3 arrives as "3"; keys missing from a record
 * leave null.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AllBankInfoModel {

    private String lx_id;
    private String lb_name;
    private String tupian;
    private String statss;

    public static List<AllBankInfoModel> arrayAllBankInfoModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<AllBankInfoModel>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getLx_id() {
        return lx_id;
    }

    public void setLx_id(String lx_id) {
        this.lx_id = lx_id;
    }

    public String getLb_name() {
        return lb_name;
    }

    public void setLb_name(String lb_name) {
        this.lb_name = lb_name;
    }

    public String getTupian() {
        return tupian;
    }

    public void setTupian(String tupian) {
        this.tupian = tupian;
    }

    public String getStatss() {
        return statss;
    }

    public void setStatss(String statss) {
        this.statss = statss;
    }
}
