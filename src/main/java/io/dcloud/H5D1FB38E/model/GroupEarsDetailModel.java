/*
 * Parses a reply of lower-case code, msg and a data array into DataBean rows that mix types. Row,
 * user_id and groupid are ints, p_money is a double, and user_full_name and p_time are text.
 * Because the numeric fields are primitives, a missing key reads back as 0 and cannot be told
 * apart from a real zero. Each factory call uses a fresh Gson, and the setters are not used by
 * parsing.
 */
package io.dcloud.H5D1FB38E.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GroupEarsDetailModel {

    private int code;
    private String msg;
    /**
     * Null when data is absent, and an empty list when the reply sends an empty array; a single
     * object here throws JsonSyntaxException.
     */
    private List<DataBean> data;

    public static GroupEarsDetailModel objectFromData(String str) {

        return new Gson().fromJson(str, GroupEarsDetailModel.class);
    }

    public static List<GroupEarsDetailModel> arrayGroupEarsDetailModelFromData(String str) {

        Type listType = new TypeToken<ArrayList<GroupEarsDetailModel>>(){}.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int Row;
        private int user_id;
        private String user_full_name;
        /**
         * A lower-case groupid key here, while CreatGroupModel reads Groupid with a capital G, so
         * each class matches only its own reply's key.
         */
        private int groupid;
        /**
         * Binary floating point: a JSON 0.1 is stored as the nearest double, and adding 0.1 and
         * 0.2 gives 0.30000000000000004, so round before display or comparison.
         */
        private double p_money;
        /**
         * The raw text from the JSON; no date parsing is done.
         */
        private String p_time;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        /**
         * Reads a bare array of rows, such as the data value on its own, without the code and msg
         * wrapper.
         */
        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>(){}.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getRow() {
            return Row;
        }

        public void setRow(int Row) {
            this.Row = Row;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_full_name() {
            return user_full_name;
        }

        public void setUser_full_name(String user_full_name) {
            this.user_full_name = user_full_name;
        }

        public int getGroupid() {
            return groupid;
        }

        public void setGroupid(int groupid) {
            this.groupid = groupid;
        }

        public double getP_money() {
            return p_money;
        }

        public void setP_money(double p_money) {
            this.p_money = p_money;
        }

        public String getP_time() {
            return p_time;
        }

        public void setP_time(String p_time) {
            this.p_time = p_time;
        }
    }
}
