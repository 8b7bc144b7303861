/*
 * Parses a response envelope whose Code, Msg and Data keys start with capitals; Data is an array
 * of entries, each with an id, a group id, an integer type, content and a type name. The outer
 * factory is enough for a full response, because Gson reads List<DataBean> from the field
 * declaration and builds every element as a DataBean. DataBean's own factories are for when the
 * array or a single entry arrives on its own.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GroupRelevantModel {

    /**
     * Gson matches keys case-sensitively, so these capitalised names must stay as they are for
     * Code, Msg and Data to be filled.
     */
    private int Code;
    private String Msg;
    /**
     * Stays null when the JSON has no Data key; an empty JSON array gives an empty list instead.
     */
    private List<DataBean> Data;

    public static GroupRelevantModel objectFromData(String str) {

        return new Gson().fromJson(str, GroupRelevantModel.class);
    }

    public static List<GroupRelevantModel> arrayGroupRelevantModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<GroupRelevantModel>>() {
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int id;
        private int groupid;
        private int lx_type;
        private String lx_content;
        private String lx_type_name;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getGroupid() {
            return groupid;
        }

        public void setGroupid(int groupid) {
            this.groupid = groupid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLx_content() {
            return lx_content;
        }

        public void setLx_content(String lx_content) {
            this.lx_content = lx_content;
        }

        public int getLx_type() {
            return lx_type;
        }

        public void setLx_type(int lx_type) {
            this.lx_type = lx_type;
        }

        public String getLx_type_name() {
            return lx_type_name;
        }

        public void setLx_type_name(String lx_type_name) {
            this.lx_type_name = lx_type_name;
        }
    }
}
