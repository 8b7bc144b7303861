/*
 * Parses a JSON reply shaped as {"Code", "Msg", "Data": {"number"}} into this object and its
 * nested DataBean through Gson. Field names must match the keys exactly, including case. A missing
 * "Data" leaves getData() null, so callers reach number only after a null check.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AdPacketNumModel {


    private int Code;
    private String Msg;
    private DataBean Data;

    public static AdPacketNumModel objectFromData(String str) {

        return new Gson().fromJson(str, AdPacketNumModel.class);
    }

    /**
     * Despite its name, this parses one object and not a list: the TypeToken names
     * AdPacketNumModel itself, so the result equals objectFromData(str).
     */
    public static AdPacketNumModel arrayAdPacketNumModelFromData(String str) {

        Type listType = new TypeToken<AdPacketNumModel>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * DataBean can also be parsed on its own from a bare {"number"} object, or as a list from an
     * array of them.
     */
    public static class DataBean {

        private String number;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
